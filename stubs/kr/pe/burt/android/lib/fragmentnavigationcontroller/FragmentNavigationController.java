// Stand-in for the fragment navigation controller library (kr.pe.burt.android.lib), which no
// registry here serves: a stack of AndroidFragments in one container of a platform FragmentManager,
// the top one shown and the ones below kept, hidden, with their state. No animation.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentNavigationController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<AndroidFragment> stack = new ArrayList<>();
    private Bundle arguments;
    private int presentStyle;
    private Interpolator interpolator;

    private FragmentNavigationController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static FragmentNavigationController navigationController(FragmentManager fragmentManager, int containerId) {
        return new FragmentNavigationController(fragmentManager, containerId);
    }

    public void presentFragment(AndroidFragment fragment) {
        fragment.navigationController = this;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!stack.isEmpty()) {
            transaction.hide(stack.get(stack.size() - 1));
        }
        stack.add(fragment);
        transaction.add(containerId, fragment).commit();
        fragmentManager.executePendingTransactions();
    }

    /** Removes the top screen and shows the one below; false when only the first screen is left. */
    public boolean dismissFragment() {
        if (stack.size() <= 1) {
            return false;
        }
        AndroidFragment top = stack.remove(stack.size() - 1);
        fragmentManager.beginTransaction().remove(top).show(stack.get(stack.size() - 1)).commit();
        fragmentManager.executePendingTransactions();
        return true;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * The style here, like the interpolator below, is only stored and never read, so each screen
     * appears at once; the library's controller uses both to animate the change between screens.
     */
    public void setPresentStyle(int presentStyle) {
        this.presentStyle = presentStyle;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
