// Stand-in for the Youzan store SDK (not served): the store's own login, which the app ends at logout.
package com.youzan.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {

    /** Forgets the store login: the store page's cookies. */
    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
