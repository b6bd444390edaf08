// Stand-in for the ad SDK's entry point (not served): a banner or screen ad request loads no ad;
// the container stays empty.
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.common.util.Logger;

public final class AdHelper {

    private AdHelper() {
    }

    public static void loadBanner(ViewGroup container, Activity activity, String slotId, boolean showClose) {
        Logger.info("ad stand-in: no banner for slot " + slotId);
    }

    public static void loadAd(Activity activity, String slotId, boolean showClose) {
        Logger.info("ad stand-in: no ad for slot " + slotId);
    }
}
