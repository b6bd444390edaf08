/*
 * Glide target that writes a loaded bitmap to the app download directory and caches the resulting
 * File in the owning NewsImageUtil's imageFiles map under the requested name. It then reports the
 * File, or a failure, to an optional listener.
 */
package com.zensalio.drug.util;

import android.graphics.Bitmap;

import com.zensalio.api.ZensalioApi;

import java.io.File;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BitmapSaveTarget extends SimpleTarget<Bitmap> {
    final NewsImageUtil imageUtil;
    final String fileName;
    final NewsImageUtil.ImageLoadCallback listener;

    BitmapSaveTarget(NewsImageUtil imageUtil, String fileName, NewsImageUtil.ImageLoadCallback listener) {
        this.imageUtil = imageUtil;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        // The saved file gets a time-based name, not fileName; fileName serves only as the cache
        // key.
        File imageFile = com.android.common.util.CommonUtil.saveBitmap(ZensalioApi.appDownloadPath, "news_info_share" + System.currentTimeMillis(), resource);
        if (imageFile != null) {
            imageUtil.imageFiles.put(fileName, imageFile);
            if (listener != null)
                listener.onLoaded(imageFile);
        } else {
            // Only a null return from saveBitmap reaches onFailed here.
            if (listener != null)
                listener.onFailed();
        }
    }
}
