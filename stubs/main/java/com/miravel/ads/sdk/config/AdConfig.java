// Stand-in for the ad SDK's configuration (not served): initialising it reaches no ad server, so
// the listener hears that it failed.
package com.miravel.ads.sdk.config;

import android.content.Context;

public final class AdConfig {

    public static boolean debugMode;

    public interface InitListener {
        void onInit(boolean success);
    }

    private AdConfig() {
    }

    public static void init(Context context, String appKey, boolean cache, InitListener listener) {
        if (listener != null) {
            listener.onInit(false);
        }
    }
}
