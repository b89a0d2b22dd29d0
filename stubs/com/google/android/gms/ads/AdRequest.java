// Stand-in for Google's ads (com.google.android.gms.ads), an ad service not rebuilt here: a request
// that carries nothing, and the error code of a load that had no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {

        public AdRequest build() {
            // Builds a request holding nothing, unlike Google's.
            return new AdRequest();
        }
    }
}
