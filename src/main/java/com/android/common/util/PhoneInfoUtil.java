/*
 * Gathers device facts from three sources: Build fields, system services (settings, telephony,
 * network interfaces, package manager), and text from /proc and /sys files or from the getprop
 * command. File reads go through readLines, which gives an empty list for an unreadable file;
 * getMemInfo and readLong parse those lines and return 0 when nothing parses. Properties go
 * through runCommand, which returns "" when the command fails. Telephony getters catch runtime
 * exceptions, such as a refused permission, and return "".
 */
package com.android.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;

/**
 * What the device tells about itself: its build, CPU, memory, radio and launcher. A value the
 * system doesn't give (or doesn't allow the app to read) is "".
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public class PhoneInfoUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdk() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getAndroidId() {
        // The context comes from UiThreadUtils, not from a parameter; a null setting becomes "".
        String id = Settings.Secure.getString(UiThreadUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    @SuppressWarnings("deprecation")
    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    @SuppressWarnings("deprecation")
    public static String getCpuAbi2() {
        return Build.CPU_ABI2;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    @SuppressWarnings("deprecation")
    public static String getRadio() {
        return Build.RADIO;
    }

    public static String getRadioVersion() {
        // getRadioVersion can return null when the radio version isn't known.
        String version = Build.getRadioVersion();
        return version == null ? "" : version;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    @SuppressWarnings("deprecation")
    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static long getBuildTime() {
        return Build.TIME;
    }

    public static String getIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getHost() {
        return Build.HOST;
    }

    public static String getType() {
        return Build.TYPE;
    }

    public static String getTags() {
        return Build.TAGS;
    }

    public static String getCodeName() {
        return Build.VERSION.CODENAME;
    }

    public static String getUser() {
        return Build.USER;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getVersion() {
        // For example "9 (28)": the release name, then the API level in brackets.
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static String getClientIdBase(Context context) {
        return getSystemProperty("ro.com.google.clientidbase");
    }

    public static String getModem(Context context) {
        return getSystemProperty("gsm.version.baseband");
    }

    public static String getDescription(Context context) {
        return getSystemProperty("ro.build.description");
    }

    public static String getMtkRelease(Context context) {
        return getSystemProperty("ro.mediatek.version.release");
    }

    public static String getMtkPlatform(Context context) {
        return getSystemProperty("ro.mediatek.platform");
    }

    public static String getMtkChip(Context context) {
        return getSystemProperty("ro.mediatek.chip_ver");
    }

    public static String getMtkBranch(Context context) {
        return getSystemProperty("ro.mediatek.version.branch");
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            // A missing phone permission throws SecurityException, and a null TelephonyManager
            // throws NullPointerException; both are RuntimeExceptions and give "".
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String id = telephony(context).getSubscriberId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getPhoneNumber(Context context) {
        try {
            String number = telephony(context).getLine1Number();
            return number == null ? "" : number;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getUuid(Context context) {
        return DeviceIdProvider.getDeviceId();
    }

    /** The Wi-Fi interface's hardware address as "aa:bb:..."; "" where it can't be read. */
    public static String getMacAddress(Context context) {
        try {
            // Only an interface named wlan0 counts, and the first one found ends the search. A
            // null interface list makes Collections.list throw, and the outer catch turns that
            // into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // A byte formats here as its unsigned value, so bytes 0x02 and 0xAB give
                    // "02:ab".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }

    private static ResolveInfo homeActivity(Context context) {
        // The HOME intent resolves to the default launcher; with several launchers and no default,
        // the result may be the system chooser.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static String getLauncherPackage(Context context) {
        ResolveInfo info = homeActivity(context);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    public static String getLauncherName(Context context) {
        ResolveInfo info = homeActivity(context);
        if (info == null) {
            return "";
        }
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static int getCpuCount() {
        // Counts the processors available to the VM, which can be fewer than the cores when some
        // are offline.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The lines of /proc/cpuinfo: each key as it stands before the colon (tabs kept), each value
     * trimmed.
     */
    public static HashMap<String, String> getCpuInfo() {
        HashMap<String, String> map = new HashMap<>();
        for (String line : readLines("/proc/cpuinfo")) {
            // Requiring colon > 0 skips blank lines and lines that start with a colon. Repeated
            // keys such as "processor" are overwritten, so the map keeps the last core's values.
            // "processor\t: 3" gives key "processor\t" and value "3".
            int colon = line.indexOf(':');
            if (colon > 0) {
                map.put(line.substring(0, colon), line.substring(colon + 1).trim());
            }
        }
        return map;
    }

    /** In kHz; 0 where unknown. */
    public static long getMinCpuFreq() {
        // Reads only cpu0.
        return readLong("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    public static long getMaxCpuFreq() {
        return readLong("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    /** The total memory in kB, from /proc/meminfo; 0 where unknown. */
    public static long getMemInfo() {
        for (String line : readLines("/proc/meminfo")) {
            if (line.startsWith("MemTotal:")) {
                try {
                    // Removes every non-digit, so "MemTotal:  3874512 kB" gives 3874512; a line
                    // with no digits throws and gives 0.
                    return Long.parseLong(line.replaceAll("\\D+", ""));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** What the shell command prints, line by line; "" where it can't run. */
    public static String runCommand(String command) {
        StringBuilder sb = new StringBuilder();
        Process process = null;
        BufferedReader reader = null;
        try {
            // exec(String) splits the command on whitespace and runs it without a shell, so pipes
            // and quoting don't work. Only standard output is read.
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // Output read before the failure is dropped.
            return "";
        } finally {
            FileUtils.closeQuietly(reader);
            // The output has been read to its end, or the read failed; destroy then ends the
            // process if it is still running.
            if (process != null) {
                process.destroy();
            }
        }
        return sb.toString();
    }

    private static String getSystemProperty(String key) {
        // trim removes getprop's trailing newline; an unset property prints nothing, so the result
        // is "".
        return runCommand("getprop " + key).trim();
    }

    private static long readLong(String path) {
        // Only the first line counts: it returns the parsed number or 0. A file with no lines also
        // gives 0.
        for (String line : readLines(path)) {
            try {
                return Long.parseLong(line.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static java.util.List<String> readLines(String path) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        // The readability check returns an empty list for a missing or unreadable file without
        // opening it.
        if (!new File(path).canRead()) {
            return lines;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // what was read
        } finally {
            FileUtils.closeQuietly(reader);
        }
        return lines;
    }
}
