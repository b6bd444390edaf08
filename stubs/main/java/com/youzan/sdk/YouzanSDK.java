// Stand-in for the Youzan shop SDK (not served on Maven Central): logging out of the shop clears the cookies its pages keep.
package com.youzan.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {

    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
