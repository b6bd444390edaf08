/*
 * Glide target that saves the delivered bitmap under appDownloadPath as "news_info_share" plus the
 * current millisecond time, and makes that File the share image in NewsContentUtil.
 */
package com.zensalio.drug.webviews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;

import com.android.common.util.CommonUtil;
import com.zensalio.api.ZensalioApi;

import java.io.File;

class NewsShareBitmapTargetAlt extends SimpleTarget<Bitmap> {
    final NewsContentUtil util;

    NewsShareBitmapTargetAlt(NewsContentUtil util) {
        this.util = util;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // Whatever saveBitmap returns is stored as it is.
        File file = CommonUtil.saveBitmap(ZensalioApi.appDownloadPath, "news_info_share" + System.currentTimeMillis(), resource);
        util.shareInfo.imageFile = file;
    }
}
