/*
 * Turns a list of picked images into multipart request bodies for upload. Each non-GIF image is
 * recompressed by ImageCompressUtil into its compress directory, using the screen width and height
 * and a quality that buildParts picks from the file size and buildCompressedParts fixes at 90.
 * GIFs are sent as they are. compressImagesObservable wraps buildParts in an RxJava Observable,
 * and getImageSize reads an image's dimensions without decoding its pixels.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.android.common.util.CacheUtil;
import com.android.common.util.ImageCompressUtil;
import com.android.common.util.ScreenUtil;
import com.android.imageselecter.entity.Image;
import com.rx.transformer.ApiTransformers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import com.rx.transformer.SchedulerProvider;

public class ImageUploadUtil {

    /**
     * The thresholds are decimal byte counts, so SIZE_1_MB is 1,000,000 rather than 1,048,576.
     */
    public static final long SIZE_300_KB = 300000L;
    public static final long SIZE_500_KB = 500000L;
    public static final long SIZE_1_MB = 1000000L;
    public static final long SIZE_3_MB = 3000000L;
    public static final long SIZE_5_MB = 5000000L;
    public static final long SIZE_10_MB = 10000000L;


    public static Observable<Map<String, RequestBody>> compressImagesObservable(Context context, List<Image> datas) {
        // defer calls buildParts anew for each subscription, so the images are compressed again
        // every time the Observable is subscribed.
        return Observable.defer(() -> Observable.just(buildParts(context, datas)).subscribeOn(SchedulerProvider.background())).compose(ApiTransformers.applySchedulers());
    }

    /**
     * Produces the same map layout as buildParts, but uses quality 90 for every non-GIF image.
     */
    @NonNull
    private static Map<String, RequestBody> buildCompressedParts(Context context, List<Image> datas) {
        Map<String, RequestBody> returns = new TreeMap<>();
        if (datas.size() > 0)
            for (int i = 0; i < datas.size(); i++) {
                String path = datas.get(i).getPath();
                File file = new File(path);
                if (!path.endsWith(".gif")) {
                    file = new File(ImageCompressUtil.compressImage(path, ImageCompressUtil.getCompressDir() + file.getName(),
                            90, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)));
                }
                // TreeMap orders entries by their string keys, so with eleven images "file10"
                // comes before "file2". The key closes the part name with a quote and adds a
                // filename attribute, so the part header carries the file name. Every part is
                // labelled image/png, whatever the file's format.
                returns.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        return returns;
    }

    @NonNull
    static Map<String, RequestBody> buildParts(Context context, List<Image> datas) {
        Map<String, RequestBody> returns = new TreeMap<>();
        if (datas.size() > 0)
            for (int i = 0; i < datas.size(); i++) {
                String path = datas.get(i).getPath();
                File file = new File(path);
                String fileName = file.getName();
                String outFilePath = ImageCompressUtil.getCompressDir() + fileName;

                // The check runs on the output path, which ends with the input's file name, so a
                // ".gif" keeps its original File and is uploaded uncompressed. The match is
                // case-sensitive, so ".GIF" gets compressed.
                if (outFilePath.endsWith(".gif")) {
                } else {
                    int quality;
                    long length = CacheUtil.getLength(file);

                    // Quality by size: under 300 KB gives 100, then 98, 95, 93 and 90 in the bands
                    // above that, and 88 up to 10 MB. A file of 10 MB or more gets 100 again. For
                    // example, 2,000,000 bytes falls in [1 MB, 3 MB) and gets 93.
                    if (length < SIZE_300_KB)
                        quality = 100;
                    else if (length >= SIZE_300_KB && length < SIZE_500_KB)
                        quality = 98;
                    else if (length >= SIZE_500_KB && length < SIZE_1_MB)
                        quality = 95;
                    else if (length >= SIZE_1_MB && length < SIZE_3_MB)
                        quality = 93;
                    else if (length >= SIZE_3_MB && length < SIZE_5_MB)
                        quality = 90;
                    else if (length >= SIZE_5_MB && length < SIZE_10_MB)
                        quality = 88;
                    else
                        quality = 100;


                    // The returned path replaces file, so the part's filename is the name of the
                    // compressed copy.
                    String outFile = ImageCompressUtil.compressImage(path,
                            outFilePath,
                            quality,
                            ScreenUtil.getScreenWidth(context),
                            ScreenUtil.getScreenHeight(context));
                    file = new File(outFile);
                }
                returns.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        return returns;
    }

    /**
     * 得到想要显示的图片的宽高
     */
    public static int[] getImageSize(String imagePath) {
        int[] res = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without allocating a bitmap. A
        // file that cannot be decoded leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // res[0] holds the width and res[1] the height.
        res[0] = options.outWidth;
        res[1] = options.outHeight;
        return res;
    }
}
