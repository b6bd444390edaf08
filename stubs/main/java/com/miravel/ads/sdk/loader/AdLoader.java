// Stand-in for the ad SDK's loader (not served): it loads no ad, so stopping one has nothing to
// end.
package com.miravel.ads.sdk.loader;

import android.content.Context;

import com.miravel.ads.sdk.adcore.AdData;

public class AdLoader {

    public AdLoader(Context context) {
    }

    public void stop(AdData adData) {
    }
}
