// Stand-in for the fragment navigation controller library (kr.pe.burt.android.lib): a platform
// fragment whose root layout holds the view of onCreateContentView.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AndroidFragment extends Fragment {

    FragmentNavigationController navigationController;
    private FrameLayout rootLayout;

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new FrameLayout(getActivity());
        rootLayout.addView(onCreateContentView(inflater, rootLayout, savedInstanceState));
        return rootLayout;
    }

    public FragmentNavigationController getNavigationController() {
        return navigationController;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
