/*
 * Measures, formats and deletes cached files. Three roots are fixed when the class loads: the app
 * cache directory, an external cache directory and a named folder on external storage.
 * getCacheSize adds up their sizes through sumSizes and getDirectorySize, which walk down the tree
 * adding getLength for each file, and formats the total in megabytes. clearCache hands the same
 * roots to deleteFiles, which empties each directory but keeps the directory itself. Size errors
 * are printed and leave that part out of the total.
 */
package com.android.common.util;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CacheUtil {

    public static final int UNIT_B = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;
    /**
     * These are evaluated once, when the class is first initialized, so what
     * UiThreadUtils.getContext and StorageUtil return at that moment is kept for the life of the
     * class.
     */
    public static final File cacheDir = UiThreadUtils.getContext().getCacheDir();
    public static final File externalCacheDir = StorageUtil.getExternalCacheDirectory(
            UiThreadUtils.getContext());
    public static final File appFolder = new File(
            Environment.getExternalStorageDirectory() + File.separator + "DrugA-Z");

    /**
     * Treats the path as a directory and formats its size in the given unit; if listing throws,
     * the exception is printed and the size stays 0.
     */
    public static String formatPathSize(String path, int unit) {
        /** 指定文件夹的大小 **/
        File file = new File(path);
        long length = 0;
        try {
            length += getDirectorySize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(length, unit);
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize() {
        return formatMegabytes(sumSizes(cacheDir, externalCacheDir, appFolder));
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        deleteFiles(cacheDir, externalCacheDir, appFolder);
    }

    public static String getPathSizeText(String path) {
        File file = new File(path);
        long length = 0;
        try {
            // Unlike formatPathSize, a plain file is measured directly, so both files and
            // directories give a size here.
            length = file.isDirectory() ? getDirectorySize(file) : getLength(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatBytes(length);
    }

    public static long getLength(File file) {
        long length;
        // A null or missing file counts as 0 bytes, so the recursion can call this on any entry.
        if (file == null || !file.exists()) {
            return 0L;
        }
        length = file.length();
        return length;
    }

    private static long sumSizes(File... files) {
        long length = 0;
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.exists()) {
                    if (file.isDirectory()) {
                        try {
                            // An exception inside one root leaves that root out of the total; the
                            // remaining roots are still added.
                            length += getDirectorySize(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            length += getLength(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return length;
    }

    private static long getDirectorySize(File file) throws Exception {
        long size = 0;
        // listFiles can return null for a path that cannot be listed; the loop then throws and the
        // caller's catch handles it.
        File[] aFile = file.listFiles();
        for (File f : aFile) {
            if (f.isDirectory()) {
                size += getDirectorySize(f);
            }
            else {
                size += getLength(f);
            }
        }
        return size;
    }

    private static String formatBytes(long length) {
        String size = "";
        // Pattern # rounds to a whole number with half-even rounding, so 1536 bytes (1.5 KB) gives
        // 2KB and 2560 bytes (2.5 KB) also gives 2KB.
        DecimalFormat df = new DecimalFormat("#");
        if (length != 0) {
            if (length < 1024) {
                size = df.format((double) length) + "B";
            }
            else if (length < 1048576) {
                size = df.format((double) length / 1024) + "KB";
            }
            else if (length < 1073741824) {
                size = df.format((double) length / 1048576) + "MB";
            }
            else {
                size = df.format((double) length / 1073741824) + "GB";
            }
        }
        else {
            size = "0B";
        }
        return size;
    }

    public static String formatMegabytes(long length) {
        DecimalFormat df = new DecimalFormat("#");
        // 1048576 is 1024 * 1024; for example 5767168 bytes is 5.5 MB and prints as 6M.
        return df.format((double) length / 1048576) + "M";
    }

    /**
     * 单位转换格式
     *
     * @param length 要转换的数字
     * @param unit   单位
     * @return 转换之后的结果
     */
    public static String formatSize(long length, int unit) {
        String size = "M";
        // US symbols make the decimal separator a period so Double.valueOf can parse the text
        // back; that round trip drops trailing zeros, so 1536 bytes in UNIT_KB gives 1.50 and then
        // 1.5KB.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

        // An unknown unit matches no case and returns the default M unchanged.
        switch (unit) {
            case UNIT_B:
                size = Double.valueOf(df.format((double) length)) + "B";
                break;

            case UNIT_KB:
                size = Double.valueOf(df.format((double) length / 1024)) + "KB";
                break;

            case UNIT_MB:
                size = Double.valueOf(df.format((double) length / 1048576)) + "MB";
                break;

            case UNIT_GB:
                size = Double.valueOf(df.format((double) length / 1073741824)) + "GB";
                break;
        }

        return size;
    }

    private static void deleteFiles(File... files) {
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    if (file.isDirectory()) {
                        // false keeps each root directory and deletes only what is inside it.
                        deleteRecursive(file, false);
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }

    private static void deleteRecursive(File file, boolean delete) {
        if (file == null || !file.exists()) {
            return;
        }

        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Children are handled before their directory, so it can be empty by the time its
                // own deletion is tried.
                for (File f : files) {
                    deleteRecursive(f, true);
                }
            }

            if (!delete) {
                return;
            }

            if (file.isDirectory()) {
                int dirCount = file.listFiles().length;
                // A directory is removed only if a fresh listing shows it empty; if any child
                // survived, the directory stays.
                if (dirCount == 0) {
                    file.delete();
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            // An exception stops work on this entry only; each child call has its own catch, so a
            // failing child does not stop its siblings.
            e.printStackTrace();
        }
    }
}
