package com.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id and the app and system versions that requests carry.
 */
public class DeviceIdProvider {

    private static final String PREFS = "device_id";
    private static final String KEY_ID = "id";

    private static String deviceId;

    /**
     * The ANDROID_ID; where the system has none, a random id kept in preferences, so the same
     * device always sends the same id.
     */
    public static synchronized String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        Context context = UiThreadUtils.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, id).apply();
            }
        }
        deviceId = id;
        return id;
    }

    /** The app's version name, as the server compares it. */
    public static String getVersion() {
        return getVersionName();
    }

    public static String getVersionName() {
        Context context = UiThreadUtils.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Android release, such as "9". */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return getSysVersion();
    }
}
