/*
 * Reads the channel value placed under the UMENG_CHANNEL meta-data key of the app's manifest.
 */
package com.android.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /** The distribution channel from the manifest's meta-data; "" where none is set. */
    public static String getChannel(Context context) {
        // NameNotFoundException can only arise if the package lookup fails; it falls through to
        // the empty result.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                // String.valueOf covers a value the manifest parsed as a number, which metaData
                // returns as an Integer rather than a String.
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no channel
        }
        return "";
    }
}
