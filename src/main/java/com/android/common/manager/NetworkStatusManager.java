package com.android.common.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.util.UiThreadUtils;

/**
 * The kind of connection the device has now, as the web pages ask for it.
 */
public class NetworkStatusManager {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static final NetworkStatusManager INSTANCE = new NetworkStatusManager();

    public static NetworkStatusManager getInstance() {
        return INSTANCE;
    }

    /** NETWORK_NONE, NETWORK_WIFI, or NETWORK_MOBILE for any other connection. */
    public int getNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) UiThreadUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
