/*
 * When Glide delivers the share bitmap, this target writes it to the app download directory and
 * stores the resulting File in NewsContentUtil's share info.
 */
package com.zensalio.drug.webviews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;

import com.android.common.util.CommonUtil;
import com.zensalio.api.ZensalioApi;

import java.io.File;

/**
 * 分享图片加载完成后存为文件
 */
class NewsShareBitmapTarget extends SimpleTarget<Bitmap> {
    final NewsContentUtil util;

    NewsShareBitmapTarget(NewsContentUtil util) {
        this.util = util;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The current time in milliseconds is appended to "news_info_share", so each saved bitmap
        // gets its own file name instead of overwriting the last one.
        File file = CommonUtil.saveBitmap(ZensalioApi.appDownloadPath,"news_info_share" + System.currentTimeMillis(), resource);
        util.shareInfo.imageFile = file;
    }
}
