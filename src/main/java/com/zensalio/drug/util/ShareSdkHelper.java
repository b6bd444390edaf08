package com.zensalio.drug.util;

import android.content.Context;
import android.text.TextUtils;

import com.zensalio.drug.model.ShareBean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Hands a ShareBean to the share SDK: to the platform it names, with its title, text, link (the
 * short link when there is one) and picture.
 */
public class ShareSdkHelper {

    public static void share(Context context, ShareBean shareBean, PlatformActionListener listener) {
        ShareSDK.initSDK(context);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shareBean.title);
        params.setText(shareBean.content);
        params.setUrl(TextUtils.isEmpty(shareBean.shortUrl) ? shareBean.url : shareBean.shortUrl);
        params.setImagePath(shareBean.imagePath);
        params.setImageUrl(shareBean.imageUrl);
        send(shareBean.platform, params, listener);
    }

    /** A picture alone (a type 2 bean) to QQ zone. */
    public static void shareToQZone(Context context, ShareBean shareBean, PlatformActionListener listener) {
        ShareSDK.initSDK(context);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setImagePath(shareBean.imagePath);
        send(QZone.NAME, params, listener);
    }

    private static void send(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
