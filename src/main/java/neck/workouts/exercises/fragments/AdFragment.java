/*
 * Sits between the story list and the story screen: it loads an interstitial ad and, once the ad
 * is closed or fails to load, replaces itself with Single_Story. The story's id, title and content
 * arrive through the navigation controller's shared arguments. They are captured in final locals
 * because the listener's callbacks run later, after this method has returned.
 */
package neck.workouts.exercises.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.R;

public class AdFragment extends AndroidFragment {

    View view;
    InterstitialAd interstitialAd;
    FragmentNavigationController fragmentNavigationController;
    String number;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ad,null,false);
        // Cached here because the ad callbacks use this field to navigate.
        fragmentNavigationController = getNavigationController();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the values that storiesListAdapter set on the controller just before it presented
        // this screen.
        final String id = getNavigationController().getArguments().getString("position");
        number = id;
        final String title   = getNavigationController().getArguments().getString("title");
        final String content = getNavigationController().getArguments().getString("content");
        interstitialAd = new InterstitialAd(getActivity());

        interstitialAd.setAdUnitId(getActivity().getString(R.string.full));
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads, unless back has already left this screen.
                if (isAdded()) interstitialAd.show();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Without an ad the story is presented as if one had been closed.
                if (isAdded()) onAdClosed();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Bundle bundle = new Bundle();
                bundle.putString("position", String.valueOf(id));
                bundle.putString("title", title);
                bundle.putString("content",content);
                // Single_Story reads its arguments from the controller, not from a fragment
                // bundle, so the captured values are set again before it is presented.
                fragmentNavigationController.setArguments(bundle);
                fragmentNavigationController.setPresentStyle(26);
                fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());
                // This screen is dismissed before the story is presented, so the story takes its
                // place and Back from the story does not land on the ad screen.
                fragmentNavigationController.dismissFragment();
                fragmentNavigationController.presentFragment(new Single_Story());
            }
        });
    }
}
