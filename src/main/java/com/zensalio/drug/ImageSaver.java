/*
 * Loads an image URL as a bitmap through Glide, writes it to the app's download path under a
 * time-stamped name and announces the file to the media scanner. Each outcome ends in a toast on
 * the given activity.
 */
package com.zensalio.drug;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.common.util.CommonUtil;
import com.android.common.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zensalio.api.ZensalioApi;

import java.io.File;

/**
 * Saves an image the previews show (by its URL) into the app's download folder and hands the
 * file to the media scanner, so the gallery lists it.
 */
public class ImageSaver {

    public static void saveImage(final Activity activity, String imageUrl) {
        Glide.with(activity).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // The name is image_ plus the current millisecond count, so two saves made at
                // different moments get different files.
                File file = CommonUtil.saveBitmap(ZensalioApi.appDownloadPath, "image_" + System.currentTimeMillis(), resource);
                if (file == null) {
                    ToastUtil.show(activity, R.string.image_save_failed);
                    return;
                }
                // The scan broadcast carries the file's URI so the gallery lists it; the toast
                // then names the folder, file.getParent().
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtil.show(activity, activity.getString(R.string.image_saved, file.getParent()));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed load and a failed write end in the same message.
                ToastUtil.show(activity, R.string.image_save_failed);
            }
        });
    }
}
