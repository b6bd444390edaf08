/*
 * Static helpers for file work on Android: writing and reading files in the app's private storage,
 * finding and checking external storage, saving bitmaps and byte arrays, reading and writing Java
 * properties files, copying, listing and deleting files and folder trees, and running chmod
 * through the shell. No method keeps state between calls; each opens its own streams and closes
 * them before returning, mostly through closeQuietly. Most methods catch their own exceptions and
 * report failure through the return value (false, null or an empty string) or a printed stack
 * trace. copyDirectory logs and then rethrows instead.
 */
package com.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Every method except readFileText is static, and no method writes a field, so calls never share
 * or depend on earlier state.
 */
public class FileUtils {
    /**
     * "windows path pattern"
     */
    private static String WINDOWS_PATH_PATTERN = "[A-Za-z]:\\\\[^:?\"><*]*";

    /**
     * check the sdcard
     *
     * @param context context
     * @return true if the sdcard is valid, otherwise is false.
     */
    public static boolean checkSdcard(Context context) {
        boolean exist = false;
        // Toast.makeText needs a thread with a Looper, so the missing-storage branch should run on
        // the main thread.
        if (!isExternalStorageMounted(context)) {
            Toast.makeText(context, "no sdcard", Toast.LENGTH_SHORT).show();
        } else {
            exist = true;
        }
        return exist;
    }

    /**
     * grab the sdcard path if exists
     *
     * @return the sdcard path
     */
    public static String getSdcardPath() {
        Runtime runtime = Runtime.getRuntime();
        Process proc = null;
        try {
            // Reads the kernel mount table through a shell process and scans it line by line for
            // the storage mount point.
            proc = runtime.exec("cat /proc/mounts");

            String line = null;
            InputStream is = proc.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            InputStreamReader isr = new InputStreamReader(bis);
            BufferedReader br = new BufferedReader(isr);

            while ((line = br.readLine()) != null) {
                // Only a mount line that names both "sdcard" and ".android_secure" counts; any
                // other line is skipped.
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] strArray = line.split(" ");
                    if (strArray != null && strArray.length >= 5) {
                        FileUtils.closeQuietly(br, bis);
                        // Fields are split on single spaces and the second one is the mount point,
                        // e.g. "x /mnt/sdcard/.android_secure y z w" gives "/mnt/sdcard".
                        return strArray[1].replace("/.android_secure", "");
                    }
                }
                if (proc.waitFor() != 0) {
                    if (proc.exitValue() == 1) {
                    }
                }
            }
            br.close();
            bis.close();
        } catch (Exception e) {
            // Any failure while running or reading the command falls back to the platform's
            // external storage directory.
            return Environment.getExternalStorageDirectory().getPath();
        }
        // Reached when no mount line matched, so the result is the same fallback as on error.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 把字符串保存到文件
     *
     * @param context
     * @param fileName
     * @param data
     */
    public static void writeAppFile(Context context, String fileName, String data) {
        // MODE_PRIVATE replaces any existing file of that name in the app's private files folder
        // rather than appending.
        writeAppFileWithMode(context, fileName, data, Context.MODE_PRIVATE);
    }

    private static void writeAppFileWithMode(Context context, String fileName, String data, int mode) {
        FileOutputStream outStream = null;
        try {
            outStream = context.openFileOutput(fileName, mode);
            // getBytes uses the platform default charset, which matches the decoding in
            // readFileToString, so the two methods round-trip text.
            outStream.write(data.getBytes());
        } catch (Exception e1) {
            // Failures are only printed, so the caller cannot tell whether the write happened.
            e1.printStackTrace();
        } finally {
            FileUtils.closeQuietly(outStream);
        }
    }

    /**
     * 读取文本文件转化为字符串
     *
     * @param context
     * @param fileName
     */
    public static String readFileToString(Context context, String fileName) {
        // Stays null when the file is missing or reading fails, so callers must check for null,
        // not just for empty text.
        String value = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        InputStream inStream = null;
        try {
            inStream = context.openFileInput(fileName);
            // Copies in 1024-byte chunks into memory, so the whole file is held at once before
            // being turned into a String.
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            value = outStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(inStream);
            FileUtils.closeQuietly(outStream);
        }
        return value;
    }

    public static InputStream openInputStream(String fileName) {
        File file = new File(fileName);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (Exception e) {
        }
        // Returns null when the file cannot be opened; on success the caller owns the stream and
        // must close it.
        return fis;
    }

    public static String saveBitmap(Context context, String fileName, Bitmap bm) {
        // Passing an empty path makes saveBytes choose its default external storage folder.
        return saveBitmapAs(context, "", fileName, bm);
    }

    public static String saveBitmapAs(Context context, String path, String fileName, Bitmap bm) {
        return saveBytes(context, path, fileName, bitmapToJpegBytes(bm));
    }

    public static byte[] bitmapToJpegBytes(Bitmap bm) {
        ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting, giving the largest output.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, arrayStream);
        return arrayStream.toByteArray();
    }

    /**
     * Returns the full path of the written file, or an empty string if creating, writing or
     * closing it failed.
     */
    public static String saveBytes(Context context, String path, String fileName, byte[] bs) {
        File dirFile;
        FileOutputStream outStream = null;
        String imgPath = "";
        try {
            // An empty or blank path falls back to a "zensalio" folder on external storage.
            if (path == null || path.trim().length() == 0) {
                path = Environment.getExternalStorageDirectory() + "/zensalio/";
            }
            dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The "" + fileName concatenation turns a null name into the text "null"; e.g. path
            // "/a/b" and name "x.jpg" give "/a/b/x.jpg".
            imgPath = new File(path, "" + fileName).getPath();
            outStream = new FileOutputStream(new File(path, "" + fileName));
            outStream.write(bs);
        } catch (Exception e) {
            imgPath = "";
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    // A failed close also clears the path, since the bytes may not all have
                    // reached the file.
                    imgPath = "";
                }
            }
        }
        return imgPath;
    }


    public static void writeBytes(String fileName, byte[] bs) {
        FileOutputStream fos = null;
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                // A failure here is only printed; the write below still tries to open the file
                // itself.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Opening without append mode truncates the file, so its old content is replaced by
            // bs.
            fos = new FileOutputStream(fileName);
            fos.write(bs);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 判断sdcard是否已加载
     */
    public static boolean isExternalStorageMounted(Context context) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 判断sd文件夹是够存在，如果不存在，则创建
     *
     * @param path 传入的文件路径
     */
    public static boolean ensureDirectory(String path) {
        File filePath = new File(path);
        if (!filePath.exists() || !filePath.isDirectory()) {
            // When a regular file already sits at the path, mkdirs fails and the result is false.
            return filePath.mkdirs();
        }
        // An existing directory counts as success with nothing created.
        return true;
    }

    public static boolean copyFile(String srcPath, String targetPath, boolean deleteSrc) {
        return copyFile(new File(srcPath), new File(targetPath), deleteSrc);
    }

    /**
     * Streams the whole file through Okio, creating the target's parent folders first if they are
     * missing.
     */
    public static boolean copyFile(File src, File target, boolean deleteSrc) {
        // Returns false when src is not an existing regular file or the copy fails.
        if (src.exists() && src.isFile()) {
            File parentFile = target.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            Source okSource = null;
            BufferedSink bufferedSink = null;
            try {
                okSource = Okio.source(src);
                bufferedSink = Okio.buffer(Okio.sink(target));
                bufferedSink.writeAll(okSource);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Closing the buffered sink flushes its last bytes to the target, which must
                // happen before the source may be deleted.
                closeQuietly(bufferedSink, okSource);
            }
            if (deleteSrc) {
                // Only reached after a successful copy, since an IOException returns false
                // earlier, so a failed copy never loses the source.
                src.delete();
            }
            return true;
        }
        return false;
    }

    /**
     * 判断文件是否可写
     *
     * @param path
     */
    public static boolean isFileWritable(String path) {
        // An empty path, a missing file or any exception all give false.
        boolean writable = false;
        try {
            if (!StringUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file.canWrite()) {
                    writable = true;
                }
            }
        } catch (Exception e) {
        }

        return writable;
    }

    public static void chmod(String path, String mode) {
        try {
            // Runtime.exec splits this one string on whitespace, so a path containing spaces
            // becomes several arguments; the process is started but not awaited.
            String command = "chmod " + mode + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    public static boolean writeStreamToFile(InputStream is, String file, boolean append) {
        boolean done = false;
        File f = new File(file);
        File parent = f.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        BufferedSink writer = null;
        // When the file exists and append is false nothing is written and false is returned.
        if (!f.exists() || append) {
            Source reader = Okio.source(is);
            try {
                writer = Okio.buffer(Okio.sink(f));
                writer.writeAll(reader);
                done = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the Okio source also closes the caller's InputStream, so the caller must
                // not reuse it afterwards.
                closeQuietly(reader, writer);
            }
        }
        return done;
    }


    public static boolean appendBytes(byte[] bs, String file, boolean append) {
        if (bs == null) {
            // A null array is treated as empty, so the file is still created or truncated.
            bs = new byte[0];
        }
        RandomAccessFile raf = null;
        boolean done = false;
        File file1 = new File(file);
        try {
            if (!file1.exists()) {
                file1.createNewFile();
            } else {
                if (!append) {
                    // Without append an existing file is deleted and recreated empty, so the write
                    // below starts at offset zero.
                    file1.delete();
                    file1.createNewFile();
                }
            }
            if (file1.canWrite()) {
                raf = new RandomAccessFile(file1, "rw");
                // Seeking to the current length places the bytes after existing content, e.g. a
                // 10-byte file plus 4 bytes becomes 14 bytes.
                raf.seek(raf.length());
                raf.write(bs);
                done = true;
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        } finally {
            FileUtils.closeQuietly(raf);
        }
        return done;
    }

    public static boolean writeString(String content, String file, boolean append) {
        if (content == null) {
            content = "";
        }
        // Encodes with the platform default charset before delegating; append has the same meaning
        // as in appendBytes.
        return appendBytes(content.getBytes(), file, append);
    }

    public static void writeProperty(String file, String key, String val, String description) {
        FileOutputStream out = null;
        FileInputStream fis = null;
        try {
            // An empty key or file name makes the call do nothing.
            if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(file)) {
                File prop = new File(file);
                if (!prop.exists() || !prop.isFile()) {
                    prop.createNewFile();
                }
                fis = new FileInputStream(prop);
                Properties p = new Properties();
                // The existing entries must be loaded before the output stream opens, because
                // opening it truncates the file and would lose the other keys.
                p.load(fis);
                // Properties rejects a null value by throwing, which is caught and logged; the
                // file is then left untouched because it has not yet been opened for output.
                p.setProperty(key, val);
                out = new FileOutputStream(prop);
                p.store(out, description);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        } finally {
            FileUtils.closeQuietly(fis);
            FileUtils.closeQuietly(out);
        }

    }

    /**
     * Returns null for an empty key or file name or on read failure, and defVal when the key is
     * absent; as a side effect a missing file is created empty.
     */
    public static String readProperty(String file, String key, String defVal) {
        String val = null;
        FileInputStream in = null;
        try {
            if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(file)) {
                File prop = new File(file);
                if (!prop.exists() || !prop.isFile()) {
                    prop.createNewFile();
                }
                in = new FileInputStream(prop);
                Properties p = new Properties();
                p.load(in);
                val = p.getProperty(key, defVal);
            }
        } catch (IOException e) {
            Logger.error(e.toString());
        } finally {
            FileUtils.closeQuietly(in);
        }
        return val;
    }

    public static void writeProperties(String file, Map<String, String> props, boolean append, String description) {
        FileOutputStream out = null;
        FileInputStream in = null;
        try {
            if (props != null && !props.isEmpty()) {
                if (!StringUtils.isEmpty(file)) {
                    File prop = new File(file);
                    if (!prop.exists() || !prop.isFile()) {
                        prop.createNewFile();
                    }
                    Properties p = new Properties();
                    // With append the old entries are kept and overwritten key by key; without it
                    // the file ends up holding only props.
                    if (append) {
                        in = new FileInputStream(prop);
                        p.load(in);
                    }
                    // A null key or value makes putAll throw before the output stream opens, so
                    // the file keeps its old content.
                    p.putAll(props);
                    out = new FileOutputStream(prop);
                    p.store(out, description);
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * Returns a copy of all entries, an empty map for an empty file, or null for an empty name or
     * a failure.
     */
    public static Map<String, String> readProperties(String file, String description) {
        Map<String, String> props = null;
        if (!StringUtils.isEmpty(file)) {
            FileInputStream fis = null;
            try {
                File prop = new File(file);
                if (!prop.exists() || !prop.isFile()) {
                    prop.createNewFile();
                }
                fis = new FileInputStream(prop);
                Properties p = new Properties();
                p.load(fis);
                // The raw cast is needed because Properties is a Map of Object to Object; entries
                // loaded from a file are all Strings.
                props = new HashMap<String, String>((Map) p);
            } catch (Exception e) {
                Logger.error(e.toString());
            } finally {
                FileUtils.closeQuietly(fis);
            }
        }
        return props;
    }


    public static boolean copyFileStream(String src, String dst, boolean deleteSrc) {
        File fs = new File(src);
        boolean copied = false;
        if (!fs.exists()) {
            // A missing source returns false without touching dst.
            return copied;
        }
        File fd;
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            fd = new File(dst);
            input = new FileInputStream(fs);
            // The destination's parent folder is not created here, so it must already exist or the
            // copy fails and is logged.
            output = new FileOutputStream(fd);
            byte[] buffer = new byte[1024];
            int i;
            while ((i = input.read(buffer)) != -1) {
                output.write(buffer, 0, i);
                // Flushing after each 1024-byte chunk writes the data through at once instead of
                // holding it in the stream.
                output.flush();
            }
            copied = true;
        } catch (Exception e) {
            Logger.error(e.toString());
        } finally {
            FileUtils.closeQuietly(input);
            FileUtils.closeQuietly(output);
        }
        if (copied && deleteSrc) {
            // The source is deleted only after a full copy, never after a failed one.
            fs.delete();
        }
        return copied;
    }

    public static String getFileName(String path) {
        String name = null;
        if (!StringUtils.isEmpty(path)) {
            int index = path.lastIndexOf('?');
            int slash = path.lastIndexOf("/");
            if (index > 0 && slash >= index) {
                name = UUID.randomUUID().toString();
            } else {
                name = path.substring(slash + 1, (index < 0 ? path.length() : index));
            }

        }
        return name;
    }

    public static boolean deletePath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // A missing path gives false, just like a failed delete.
            return false;
        }
        if (file.isFile()) {
            return deleteFile(path);
        } else {
            return deleteDirectory(path);
        }
    }

    public static boolean deleteFile(String path) {
        Boolean flag = false;
        File file = new File(path);
        // Directories are rejected here, so this only ever removes a regular file.
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    public static boolean deleteDirectory(String path) {
        Boolean flag = false;
        if (!path.endsWith(File.separator)) {
            // Ensures a trailing separator before the path is turned into a File.
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // Deletes depth-first and stops at the first failure, so a partly deleted tree can remain
        // when false is returned.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // The folder itself is removed only after all its children, since deleting a non-empty
        // directory fails.
        return dirFile.delete();
    }

    /**
     * 判断sdcard是否已加载
     */
    public static boolean isSdcardMounted() {
        // The same check as isExternalStorageMounted, usable without a Context.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 文件写入
     *
     * @param fileName 文件名
     */
    public static void writeText(String fileName, String content) {
        BufferedWriter bw = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter without append replaces any existing content, using the platform default
            // charset.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a BufferedWriter a second time has no effect, so this only matters when the
            // write threw.
            FileUtils.closeQuietly(bw);
        }
    }

    /**
     * 递归执行chmod
     *
     * @param dir
     * @param mode
     * @param batchCount 个数 多少个路径调用一次命令
     */
    public static void chmodRecursive(File dir, String mode, int[] batchCount) {

        // A missing path or a blank mode returns without running anything.
        if (!dir.exists() || mode == null || mode.trim().length() == 0) {
            return;
        }

        // batchCount works as an optional argument: null or empty keeps the default of two paths
        // per chmod command.
        int count = 2;
        if (batchCount != null && batchCount.length > 0) {
            count = batchCount[0];
        }

        ArrayList<String> files = new ArrayList<String>();
        // Only files are collected, so the directories themselves keep their permissions.
        FileUtils.listFilesRecursive(dir, files);
        String cmd = "";
        int c = count;
        for (String file : files) {
            cmd = cmd + " " + file;
            c--;
            // Each time count paths have been gathered one command runs; e.g. five files with
            // count 2 give commands for files 1-2 and 3-4, then the leftover.
            if (c == 0) {
                cmd = "chmod " + mode + " " + cmd;// 如"chmod 770 /data/data/datedb.txt"
                execCommand(cmd, false);
                cmd = "";
                c = count;
            }
        }
        // Runs the final partial batch; a count of zero or below never reaches zero above, so
        // every path lands in this one command.
        if (cmd.trim().length() != 0) {
            cmd = "chmod " + mode + " " + cmd;// 如"chmod 770 /data/data/datedb.txt"
            execCommand(cmd, false);
        }

    }

    /**
     * 执行命令行，不抛出异常
     *
     * @param cmd     命令
     * @param waitFor 是否等待返回
     */
    public static void execCommand(final String cmd, boolean waitFor) {
        try {
            // 真正的执行过程
            Process process = Runtime.getRuntime().exec(cmd);
            if (waitFor) {
                process.waitFor();
            }
        } catch (IOException e) {
        } catch (InterruptedException e) {
        }
    }

    /**
     * 复制由于原文件夹下面的所有内容到新的文件夹下面，比如path1=/sdcard/input/,path2=/sdcard/output等
     *
     * @param path1
     * @param path2
     * @return 是否成功
     */
    public static boolean copyDirectory(String path1, String path2) throws Exception {
        try {
            (new File(path2)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            File file1 = new File(path1);
            // A path1 that is not a readable directory gives null here, so the loop throws, and
            // that exception is logged and rethrown below.
            String[] files = file1.list();
            File temp = null;
            for (String file : files) {
                if (path1.endsWith(File.separator)) {
                    temp = new File(path1 + file);
                } else {
                    temp = new File(path1 + File.separator + file);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = null;
                    try {
                        // Each file keeps its name and is written directly into path2, overwriting
                        // a file of the same name.
                        output = new FileOutputStream(path2 + "/"
                                + (temp.getName()));
                        byte[] b = new byte[1024 * 2];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        output.flush();
                        output.close();
                        input.close();
                    } finally {
                        // Runs again after the explicit closes so that streams are still closed
                        // when a read or write throws.
                        FileUtils.closeQuietly(output, input);
                    }
                }
                if (temp.isDirectory()) {
                    // Subfolders are copied by recursion; a failure deep down is logged at each
                    // level on its way up.
                    copyDirectory(path1 + "/" + file, path2 + "/" + file);
                }
            }
            // Success is reported only as true; every failure leaves through the rethrow instead
            // of returning false.
            return true;
        } catch (Exception e) {
            Log.e("mouee", "复制整个文件夹内容时出错！原文件夹：" + path1 + ",新文件夹：" + path2, e);
            throw e;
        }
    }

    /**
     * 获取指定目录下的所有的文件（不包括文件夹）
     *
     * @param sDir
     * @param listFiles
     */
    public static void listFilesRecursive(File sDir, ArrayList<String> listFiles) {

        // Doesn't exist
        if (!sDir.exists())
            return;

        // We have a file, return quickly
        if (!sDir.isDirectory()) {
            // A plain file given as the root is itself added to the list.
            listFiles.add(sDir.getAbsolutePath());
            return;
        }

        File[] allFiles = sDir.listFiles();

        // listFiles returns null for a folder that cannot be read, which ends this branch quietly.
        if (allFiles == null)
            return;

        // Only files are appended, in the order listFiles gives, and the caller's list is added
        // to, never cleared.
        for (File file : allFiles) {
            if (file.isDirectory()) {
                listFilesRecursive(file, listFiles);
            } else {
                listFiles.add(file.getAbsolutePath());
            }
        }
    }


    public String readFileText(File file) {
        BufferedReader br = null;
        String line = null;
        try {
            br = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so "a\nb" is read as "ab".
                sb.append(line);
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(br);
        }
        // Reached only after a caught exception, so null signals a failed read.
        return null;
    }


    public static File toFile(String fileOrDir) {
        // Null or empty input gives null rather than a File for the current directory.
        return TextUtils.isEmpty(fileOrDir) ? null : new File(fileOrDir);
    }

    public static boolean fileExists(String fileOrDir) {
        return fileExists(toFile(fileOrDir));
    }

    public static boolean fileExists(File fileOrDir) {
        // A null File counts as not existing, so callers may pass toFile's result directly.
        return fileOrDir != null && fileOrDir.exists();
    }

    /**
     * Closes in argument order, skips nulls, and keeps going after an IOException so one failure
     * does not leave later resources open; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null || closeables.length <= 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
