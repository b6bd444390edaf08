package com.zensalio.drug.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.common.util.UiThreadUtils;
import com.android.http.util.GsonUtil;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.ShortUrlUtil;

import com.zensalio.drug.model.ShareBean;

public class ShareHelper {
    /**
     * Maps a share-menu index to a platform: 0 WeChat, 1 Moments, 2 Weibo, 3 QQ, 4 QZone, 5 SMS.
     * Any other index leaves shareBean.platform as it was, so nothing is shared unless the caller
     * set a platform already.
     */
    public static void shareToPlatform(Context context, int index, ShareBean shareBean, PlatformActionListener listener) {
        switch (index) {
            case 0:
                shareBean.platform = Wechat.NAME;
                break;
            case 1:
                shareBean.platform = WechatMoments.NAME;
                break;
            case 2:
                shareBean.platform = SinaWeibo.NAME;
                break;
            case 3:
                shareBean.platform = QQ.NAME;
                break;
            case 4:
                shareBean.platform = QZone.NAME;
                break;
            case 5:
                shareBean.platform = ShortMessage.NAME;
                break;
        }
        if (!TextUtils.isEmpty(shareBean.platform)) {
            // A null listener is replaced by a default ShareListenerBase, so the SDK always
            // receives a callback.
            if (listener != null)
                ShareSdkHelper.share(context, shareBean, listener);
            else
                ShareSdkHelper.share(context, shareBean, new ShareListenerBase());
        }
    }

    /**
     * Uses the same index order as shareToPlatform. An unknown index gives "", which becomes an
     * empty source value in the invite URL.
     */
    private static String getPlatformName(int index) {
        String platformName = "";
        switch (index) {
            case 0:
                platformName = Wechat.NAME;
                break;
            case 1:
                platformName = WechatMoments.NAME;
                break;
            case 2:
                platformName = SinaWeibo.NAME;
                break;
            case 3:
                platformName = QQ.NAME;
                break;
            case 4:
                platformName = QZone.NAME;
                break;
            case 5:
                platformName = ShortMessage.NAME;
                break;
        }
        return platformName;
    }

    /**
     * Indexes follow the platform order above. QQ and QZone both use the app name, and an unknown
     * index gives "".
     */
    private static String getShareTitle(int shareToType) {
        String title = "";
        switch (shareToType) {
            case 0:
                title = UiThreadUtils.getString2(R.string.wechat_share_title);
                break;
            case 1:
                title = UiThreadUtils.getString2(R.string.invite_title);
                break;
            case 2:
                title = UiThreadUtils.getString2(R.string.invite_weibo_title);
                break;
            case 3:
                title = UiThreadUtils.getString2(R.string.app_name);
                break;
            case 4:
                title = UiThreadUtils.getString2(R.string.app_name);
                break;
            case 5:
                title = UiThreadUtils.getString2(R.string.invite_msg_title);
                break;
        }
        return title;
    }

    /**
     * Only WeChat, QQ and QZone get a subtitle. Every other index leaves the content as "".
     */
    private static String getShareSubtitle(int shareToType) {
        String subtitle = "";
        switch (shareToType) {
            case 0:
                subtitle = UiThreadUtils.getString2(R.string.wechat_share_subtitle);
                break;
            case 3:
                subtitle = UiThreadUtils.getString2(R.string.invite_title);
                break;
            case 4:
                subtitle = UiThreadUtils.getString2(R.string.invite_title);
                break;
        }
        return subtitle;
    }

    @NonNull
    private static ShareBean buildShareBean(String shareTitle, String shareSubtitle, String shareUrl, String iconPath) {
        ShareBean shareBean = new ShareBean(8);
        shareBean.title = shareTitle;
        shareBean.url = shareUrl;
        // The short URL is found only if this exact URL was shortened and cached earlier, as
        // shortenInviteUrl does for the Weibo form.
        ShortUrlUtil.ShortUrlInfo info = ShortUrlUtil.INSTANCE.getCached(shareUrl);
        if (info != null)
            shareBean.shortUrl = info.getShortUrl();
        shareBean.content = shareSubtitle;
        shareBean.imagePath = iconPath;
        return shareBean;
    }

    /**
     * inviteToType chooses the title, the subtitle and the source in the URL. When logged out, the
     * URL is null.
     */
    public static ShareBean createShareBean(int inviteToType) {
        // title
        String shareTitle = getShareTitle(inviteToType);
        // subtitle
        String shareSubtitle = getShareSubtitle(inviteToType);
        // icon
        String iconPath = NewsContentUtil.INSTANCE.getDefaultIconPath();
        String shareUrl = buildInviteUrl(inviteToType);

        return buildShareBean(shareTitle, shareSubtitle, shareUrl, iconPath);
    }

    /**
     * Shows the texts of a JSON list of strings, one row each, in a list dialog.
     */
    public static void show(Context context, String json) {
        String[] items = GsonUtil.fromJson(json, String[].class);
        new AlertDialog.Builder(context).setItems(items, null).show();
    }

    private static String buildInviteUrl(int inviteType) {
        String shareUrl = null;
        if (UserManager.getInstance().isUserLogin()) {
            String uid = UserManager.getInstance().getUid();
            String platformName = getPlatformName(inviteType);
            // The uid is appended straight after getWebUrl(), so that base must already end in a
            // parameter prefix. Example: base + "123&source=" + the Weibo platform name.
            shareUrl = ZensalioService.getWebUrl() + uid + "&source=" + platformName;
        }
        return shareUrl;
    }

    /**
     * Warms the short-URL cache for the Weibo invite URL (index 2) only. Other platforms' URLs get
     * no cached short form from this call.
     */
    public static void shortenInviteUrl() {
        if (UserManager.getInstance().isUserLogin()) {
            String inviteUrl = buildInviteUrl(2);
            ShortUrlUtil.INSTANCE.shortenUrl(inviteUrl);
        }
    }
}
