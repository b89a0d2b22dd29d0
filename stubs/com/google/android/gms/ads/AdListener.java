// Stand-in for Google's ads (com.google.android.gms.ads), an ad service not rebuilt here: what an ad
// reports.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
