// Stand-in for the ad SDK's text ad view (not served): shows nothing, as no ad is loaded.
package com.miravel.ads.sdk.view;

import android.content.Context;
import android.widget.TextView;

import com.miravel.ads.sdk.adcore.MiravelAdView;
import com.miravel.ads.sdk.loader.AdLoader;
import com.miravel.ads.sdk.model.ImageAdInfo;

public class AdTextView extends TextView {

    public AdTextView(Context context) {
        super(context);
    }

    public void init(ImageAdInfo info, AdLoader loader, MiravelAdView adView, String slotId) {
    }
}
