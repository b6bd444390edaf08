// Stand-in for the ShareSDK share SDK (not served): hands out the share targets by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(appContext, name);
    }
}
