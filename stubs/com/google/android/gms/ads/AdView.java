// Stand-in for the Google Mobile Ads (AdMob) SDK, which cannot be had here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no network and no listener to tell, so the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
