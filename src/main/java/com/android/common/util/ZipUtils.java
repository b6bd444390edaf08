/*
 * Compresses strings to Base64 text with GZIP or a single-entry Zip and turns that text back, and
 * packs folders into Zip files or unpacks Zip files and streams into folders. The string methods
 * pair up, gzipCompress with gzipDecompress and zipCompress with zipDecompress, each going through
 * bytes in the platform default charset and Base64Codec and each turning failures into an empty or
 * null result. zipFolder walks a folder recursively through addFileToZip, while unzipFile and
 * unzipStream pass each entry name to checkEntryName before writing, so an entry that resolves
 * outside the output directory stops extraction and returns false.
 */
package com.android.common.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 用GZIP压缩数据
     */
    public static String gzipCompress(String primStr) {
        // Null and "" come back unchanged, so an empty string is never turned into an encoded
        // empty GZIP stream.
        if (primStr == null || primStr.length() == 0) {
            return primStr;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Starting from "" means a failure returns an empty string here, while the other three
        // string methods return null.
        String outStr = "";
        GZIPOutputStream out = null;
        try {
            out = new GZIPOutputStream(bout);
            // getBytes uses the platform default charset, and gzipDecompress decodes with the same
            // default, so text round-trips only where both sides share it.
            out.write(primStr.getBytes());
            // flush the remaining compressed data and the trailer into bout
            out.finish();
            // The bytes are read only after finish, so the encoded text holds the whole GZIP
            // stream including its trailer.
            outStr = Base64Codec.encode(bout.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            FileUtils.closeQuietly(out);
        }
        return outStr;
    }

    /**
     * 解压缩数据
     */
    public static String gzipDecompress(String zippedInfo) {
        // Only null is turned away here; an empty or undecodable string fails inside the try and
        // yields null.
        if (zippedInfo == null) {
            return null;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ByteArrayInputStream bin = null;
        GZIPInputStream gin = null;
        String outStr = null;
        try {
            byte[] buffer = Base64Codec.decode(zippedInfo);
            bin = new ByteArrayInputStream(buffer);
            gin = new GZIPInputStream(bin);
            byte[] buf = new byte[1024];
            int num;
            // Copies in 1024-byte chunks until read returns -1 at the end of the compressed data.
            while ((num = gin.read(buf)) != -1) {
                bout.write(buf, 0, num);
            }
            // ByteArrayOutputStream.toString decodes with the platform default charset, matching
            // the encoding in gzipCompress.
            outStr = bout.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(gin);
            FileUtils.closeQuietly(bin);
            FileUtils.closeQuietly(bout);
        }
        return outStr;
    }

    public static String zipCompress(String primStr) {
        if (primStr == null ) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ZipOutputStream zout = null;
        String outStr = null;
        try {
            out = new ByteArrayOutputStream();
            zout = new ZipOutputStream(out);
            // The entry name is fixed; zipDecompress reads only the first entry and never looks at
            // its name.
            ZipEntry entry = new ZipEntry("0");
            zout.putNextEntry(entry);
            zout.write(primStr.getBytes());
            zout.closeEntry();
            outStr = Base64Codec.encode(out.toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            FileUtils.closeQuietly(zout);
            FileUtils.closeQuietly(out);
        }
        return outStr;
    }

    public static String zipDecompress(String outStr){
        if (outStr == null ) {
            return null;
        }
        ZipInputStream zin = null;
        String primStr = null;
        ByteArrayInputStream byIn = null;
        ByteArrayOutputStream byOut = null;
        try {
            byte[] buffer = Base64Codec.decode(outStr);
            byOut = new ByteArrayOutputStream();
            byIn = new ByteArrayInputStream(buffer);
            zin = new ZipInputStream(byIn);
            // Only the first entry is read; with no entry at all, read returns -1 at once and the
            // result is an empty string.
            zin.getNextEntry();
            byte[] buf = new byte[1024];
            int num;
            while ((num = zin.read(buf)) != -1) {
                byOut.write(buf, 0, num);
            }
            primStr = byOut.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            FileUtils.closeQuietly(zin);
            FileUtils.closeQuietly(byIn);
            FileUtils.closeQuietly(byOut);
        }
        return primStr;
    }

    /**
     * 压缩Zip文件夹
     *
     * @param srcFileString    要压缩的文件夹路径
     * @param zipFileString    压缩完成的Zip路径
     * @return false when the folder could not be read in full or the Zip not written
     */
    public static boolean zipFolder(String srcFileString, String zipFileString) {
        //创建ZIP
        Log.v("XZip", "ZipFolder(String, String)");
        ZipOutputStream outZip = null;
        try {
            // FileOutputStream creates the target file or truncates an existing one.
            outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
            //创建文件
            File file = new File(srcFileString);
            //压缩
            addFileToZip(file.getParent() + File.separator, file.getName(), outZip);
            //完成
            outZip.finish();
        } catch (Exception e) {
            // Any failure, including the IOException from addFileToZip, gives false, and the
            // partly written Zip file stays on disk.
            return false;
        } finally{
            FileUtils.closeQuietly(outZip);
        }
        return true;
    }

    /**
     * 将文件添加到ZIP
     *
     * @param folderString 父目录路径
     * @param fileString   文件或文件夹名称
     * @param zipOutputSteam Zip输出流
     */
    private static void addFileToZip(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws IOException {
        // With no stream there is nothing to write to, so the call returns quietly.
        if (zipOutputSteam == null)
            return;
        // folderString already ends with a separator, so this joins the parent path and the
        // relative name directly.
        File file = new File(folderString + fileString);
        try {
            if (file.isFile()) {
                // The entry name is the relative path, never the full path on disk.
                ZipEntry zipEntry = new ZipEntry(fileString);
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    zipOutputSteam.putNextEntry(zipEntry);
                    int len;
                    byte[] buffer = new byte[4096];
                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                    zipOutputSteam.closeEntry();
                } finally {
                    FileUtils.closeQuietly(inputStream);
                }
            } else {
                //文件夹
                String fileList[] = file.list();
                //没有子文件和压缩
                if (fileList.length <= 0) {
                    // An empty folder still gets an entry ending in a separator, which marks it as
                    // a directory so it is recreated on extraction.
                    ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                    zipOutputSteam.putNextEntry(zipEntry);
                    zipOutputSteam.closeEntry();
                }
                //子文件和递归
                for (String string : fileList) {
                    // The base folder stays fixed while the relative name grows, so a file in
                    // logs/sub becomes the entry "logs/sub/b.txt".
                    addFileToZip(folderString, fileString + File.separator + string, zipOutputSteam);
                }
            }
        } catch (Exception e) {
            // Every exception, runtime ones included, is wrapped so zipFolder only has to catch
            // one checked type.
            throw new IOException(e);
        }
    }


    public static boolean unzipFile(String inPath, String outPath) {
        ZipInputStream Zin = null;
        boolean isSuccess = true;
        try {
            Zin = new ZipInputStream(new FileInputStream(inPath));//输入源zip路径
            File baseDir = new File(outPath);
            if(!baseDir.exists()){
                baseDir.mkdirs();
            }

            ZipEntry entry;
            while( (entry = Zin.getNextEntry()) != null){
                String fileName = entry.getName();
                // A name that resolves outside baseDir throws IOException, which is caught below:
                // extraction stops, outPath is passed to FileUtils.deletePath and false is
                // returned.
                checkEntryName(baseDir, fileName);
                if(entry.isDirectory()){
                    // Directory entry names end with "/", which is cut off before the folders are
                    // created.
                    fileName = fileName.substring(0, fileName.length() - 1);
                    new File(outPath + File.separator + fileName).mkdirs();
                }else{
                    File file = new File(outPath + File.separator + fileName);
                    // Parent folders are made for each file because a file entry may come before
                    // its directory entry, or without one.
                    file.getParentFile().mkdirs();
                    file.createNewFile();

                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        int len = -1;
                        byte[] temp = new byte[1024];
                        // Reads stop at -1 at the end of the current entry, not the end of the
                        // archive, so the outer loop moves on to the next entry.
                        while( (len = Zin.read(temp)) != -1){
                            outputStream.write(temp, 0, len);
                            outputStream.flush();
                        }
                    } finally {
                        outputStream.close();
                    }
                }
            } //end while
        }catch(IOException e){
            e.printStackTrace();
            isSuccess = false;
            FileUtils.deletePath(outPath);
        } finally{
            FileUtils.closeQuietly(Zin);
        }
        return isSuccess;
    }

    public static boolean unzipStream(InputStream zipStream, String outputDir){
        ZipInputStream mInputStream = null;
        try {
            // Closing the ZipInputStream also closes the caller's stream, so zipStream cannot be
            // used after this method.
            mInputStream = new ZipInputStream(zipStream);
            ZipEntry entry = mInputStream.getNextEntry();
            long maxDuration = 0;
            while (entry != null){
                // The output directory is created again for each entry; mkdirs does nothing when
                // it already exists.
                File f = new File(outputDir);
                f.mkdirs();
                // Same containment check as unzipFile. A violation throws an IOException that is
                // caught below, so extraction stops and false is returned.
                checkEntryName(f, entry.getName());

                if (!entry.isDirectory()){
                    // outputDir is joined to the entry name with no separator, so callers pass it
                    // ending in one, as in "/data/out/" + "a/b.txt".
                    File file = new File(outputDir + entry.getName());
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    FileOutputStream os = new FileOutputStream(file);
                    int len = -1;
                    byte[] temp = new byte[4096];
                    // Each file's write time is measured so the longest single write in
                    // milliseconds can be logged after the loop.
                    long startTime = System.currentTimeMillis();
                    try {
                        while((len = mInputStream.read(temp)) != -1){
                            os.write(temp, 0, len);
                            os.flush();
                        }
                    } finally {
                        os.close();
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration  > maxDuration){
                        maxDuration = duration;
                    }
                }else{
                    String fileName = entry.getName();
                    // The trailing "/" is trimmed as in unzipFile before the directory is created.
                    fileName = fileName.substring(0, fileName.length() - 1);
                    new File(outputDir + File.separator + fileName).mkdirs();
                }
                entry = mInputStream.getNextEntry();
            }
            Log.d("hl", "max delay is " + maxDuration);
            mInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(mInputStream);
        }
        return true;
    }

    private static void checkEntryName(File baseDir, String entryName) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so with base /data/out the entry "../x"
        // becomes /data/x and is rejected.
        String basePath = baseDir.getCanonicalPath();
        String entryPath = new File(basePath, entryName).getCanonicalPath();
        // The separator in the prefix keeps a sibling such as /data/outside/x from passing as a
        // path under /data/out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // An entry resolving to the base directory itself, such as "./", is allowed.
        if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
    }
}
