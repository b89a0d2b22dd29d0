// Stand-in for Google's ads (com.google.android.gms.ads), an ad service not rebuilt here: an
// interstitial that loads at once, on the main thread after loadAd returns, or fails to when there
// is no network, and closes as soon as it is shown, showing nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Decides by connectivity alone and fetches nothing; an unset ad unit id raises nothing,
     * unlike Google's.
     */
    public void loadAd(AdRequest adRequest) {
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (network != null && network.isConnected()) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Calls onAdClosed at once, loaded or not; Google's shows an ad first.
     */
    public void show() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
