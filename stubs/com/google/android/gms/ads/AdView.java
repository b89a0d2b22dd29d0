// Stand-in for Google's ads (com.google.android.gms.ads), an ad service not rebuilt here: a banner
// that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * No ad size or loadAd here, unlike Google's.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
