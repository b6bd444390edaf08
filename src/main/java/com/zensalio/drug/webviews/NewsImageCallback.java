/*
 * Stores the outcome of a news image load in NewsContentUtil's share info: the loaded file on
 * success, otherwise the util's defaultIcon.
 */
package com.zensalio.drug.webviews;

import com.zensalio.drug.util.NewsImageUtil;

import java.io.File;

/**
 * 图片加载结果写入分享信息，失败时使用默认图标
 */
class NewsImageCallback implements NewsImageUtil.ImageLoadCallback {
    final NewsContentUtil util;

    NewsImageCallback(NewsContentUtil util) {
        this.util = util;
    }

    @Override
    public void onLoaded(File file) {
        util.shareInfo.imageFile = file;
    }

    @Override
    public void onFailed() {
        util.shareInfo.imageFile = util.defaultIcon;
    }
}
