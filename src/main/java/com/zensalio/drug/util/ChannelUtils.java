/*
 * Resolves the distribution channel string from three sources in turn, each kept only when
 * non-empty. The first is a static in-memory copy. The second is SharedPreferences, used only when
 * the saved versionCode equals the running one. The third is a scan of the installed APK for an
 * entry under META-INF/ydchannel. A value found in the APK is written to preferences together with
 * the current versionCode, so a changed versionCode forces a fresh scan.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private static final String CHANNEL_KEY = "ydchannel";

    /**
     * Process-wide memo. An empty result is stored here too, so every call that found nothing
     * repeats the preference read and the APK scan.
     */
    private static String channelCache;

    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    /**
     * defaultChannel is returned but is never cached or saved, so a later call still tries the
     * preferences and the APK again.
     */
    public static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        channelCache = readSavedChannel(context);
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        channelCache = readChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(channelCache)) {
            // Stored with the current versionCode so readSavedChannel rejects it once the app's
            // versionCode changes.
            saveChannel(context, channelCache);
            return channelCache;
        }
        return defaultChannel;
    }

    /**
     * 从apk中获取渠道号
     */
    private static String readChannelFromApk(Context context, String channelKey) {
        //从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        //注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/" + channelKey;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first entry whose name begins with the key wins. For example,
                // META-INF/ydchannel_store matches and ends the loop.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // On an unreadable APK, ret stays empty and the method yields an empty channel.
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] split = ret.split("_");
        String channel = "";
        // For META-INF/ydchannel_store_2, split[0] is META-INF/ydchannel, so the substring skips
        // it plus one underscore and yields store_2. A name with no underscore, or an empty ret,
        // splits into one element and gives an empty channel.
        if (split.length >= 2) {
            channel = ret.substring(split[0].length() + 1);
        }
        return channel;
    }

    // ///////////以版本作一层缓存//////////

    private static final String CHANNEL_VERSION_KEY = "ydchannel_version";

    /**
     * 保存渠道号和版本
     */
    private static void saveChannel(Context context, String savedChannel) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(CHANNEL_KEY, savedChannel);
        // readVersionCode can return -1 here. A saved -1 is never accepted by readSavedChannel, so
        // that case falls through to the APK scan.
        edit.putInt(CHANNEL_VERSION_KEY, readVersionCode(context));
        edit.apply();
    }

    /**
     * 判断如果保存的version与正在运行的app version一致，则使用保存的渠道号
     */
    private static String readSavedChannel(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int appVersionCode = readVersionCode(context);
        // A -1 on either side means the version is unknown or nothing was saved. A mismatch means
        // the running versionCode differs from the one stored with the channel.
        if (appVersionCode == -1) {
            return "";
        }
        int savedAppVersionCode = sp.getInt(CHANNEL_VERSION_KEY, -1);
        if (savedAppVersionCode == -1) {
            return "";
        }
        if (appVersionCode != savedAppVersionCode) {
            return "";
        }
        return sp.getString(CHANNEL_KEY, "");
    }

    /**
     * 当前app版本
     */
    private static int readVersionCode(Context context) {
        // -1 is the failure sentinel that readSavedChannel checks for.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
