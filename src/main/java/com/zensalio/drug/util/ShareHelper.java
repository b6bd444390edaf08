/*
 * Builds share payloads and routes share actions. Factory methods pair a Collection, which decides
 * the items offered, with a ShareBean that holds the title, url, content and image.
 * showShareDialog shows those items in a paged bottom sheet and passes the caller's item callback
 * to the pager. shareToWithListener turns a chosen item's string resource id into either an in-app
 * action (favorite, copy link, open in browser, repost to the circle) or a platform name on the
 * bean, and ShareSdkHelper.share runs only when that name is non-empty. The invite helpers map
 * indexes 0 to 5 to the same six platforms for the URL, title and subtitle.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.common.util.UiThreadUtils;
import com.android.common.util.IntentUtil;
import com.android.common.util.ToastUtil;
import com.android.customviews.indicator.CircleIndicator;
import com.android.http.util.GsonUtil;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.webviews.ShortUrlUtil;
import com.zensalio.drug.widget.RecyclerItemListener;
import com.zensalio.drug.widget.bttom_share.BottomViewPagerFixed;
import com.zensalio.drug.widget.bttom_share.ClipboardHelper;
import com.zensalio.drug.widget.bttom_share.Collection;
import com.zensalio.drug.widget.bttom_share.ShareCallback;
import com.zensalio.drug.widget.bttom_share.ShareCollection;
import com.zensalio.drug.widget.bttom_share.ShareItemFactory;

import java.io.File;

import com.zensalio.drug.model.ShareBean;

public class ShareHelper {
    /**
     * Writes the platform into the bean the caller passed in. An index outside 0 to 5 leaves
     * platform as it was, and the share still runs if that earlier value is non-empty.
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
            if (listener != null)
                ShareSdkHelper.share(context, shareBean, listener);
            else
                ShareSdkHelper.share(context, shareBean, new ShareListenerBase());
        }
    }

    /**
     * Uses the same index-to-platform table as shareToPlatform; any other index gives an empty
     * name.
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
     * Indexes 3 and 4 (QQ and QZone in the platform table) both use the app name, and any unlisted
     * index gives "".
     */
    private static String getShareTitle(int shareToType) {
        String title = "";
        switch (shareToType) {
            case 0:
                title = UiThreadUtils.getString(R.string.wechat_share_title);
                break;
            case 1:
                title = UiThreadUtils.getString(R.string.invite_title);
                break;
            case 2:
                title = UiThreadUtils.getString(R.string.invite_weibo_title);
                break;
            case 3:
                title = UiThreadUtils.getString(R.string.app_name);
                break;
            case 4:
                title = UiThreadUtils.getString(R.string.app_name);
                break;
            case 5:
                title = UiThreadUtils.getString(R.string.invite_msg_title);
                break;
        }
        return title;
    }

    /**
     * Only indexes 0, 3 and 4 get a subtitle; every other index leaves the content empty.
     */
    private static String getShareSubtitle(int shareToType) {
        String subtitle = "";
        switch (shareToType) {
            case 0:
                subtitle = UiThreadUtils.getString(R.string.wechat_share_subtitle);
                break;
            case 3:
                subtitle = UiThreadUtils.getString(R.string.invite_title);
                break;
            case 4:
                subtitle = UiThreadUtils.getString(R.string.invite_title);
                break;
        }
        return subtitle;
    }

    /**
     * Creates a type-8 bean from the given texts. shortUrl is set only when ShortUrlUtil already
     * holds a cached entry for this exact URL, and is otherwise left at the bean's default.
     */
    @NonNull
    private static ShareBean buildShareBean(String shareTitle, String shareSubtitle, String shareUrl, String iconPath) {
        ShareBean shareBean = new ShareBean(8);
        shareBean.title = shareTitle;
        shareBean.url = shareUrl;
        ShortUrlUtil.ShortUrlInfo info = ShortUrlUtil.INSTANCE.getCached(shareUrl);
        if (info != null)
            shareBean.shortUrl = info.getShortUrl();
        shareBean.content = shareSubtitle;
        shareBean.imagePath = iconPath;
        return shareBean;
    }

    public static ShareBean createShareBean(int inviteToType) {
        // title
        String shareTitle = getShareTitle(inviteToType);
        // subtitle
        String shareSubtitle = getShareSubtitle(inviteToType);
        // icon
        String iconPath = NewsContentUtil.INSTANCE.getDefaultIconPath();
        // Null when no user is logged in, so the bean then carries a null url.
        String shareUrl = buildInviteUrl(inviteToType);

        return buildShareBean(shareTitle, shareSubtitle, shareUrl, iconPath);
    }

    /**
     * Shows the texts of a JSON list of strings, one row each, in a list dialog.
     */
    public static void show(Context context, String json) {
        // The rows come straight from the JSON array, and no click listener is set on them.
        String[] items = GsonUtil.fromJson(json, String[].class);
        new AlertDialog.Builder(context).setItems(items, null).show();
    }

    /**
     * Appends the uid and a source parameter to the web base URL. For example, uid "42" with index
     * 2 gives getWebUrl() + "42&source=" + SinaWeibo.NAME, while an index outside 0 to 5 leaves
     * the source value empty.
     */
    private static String buildInviteUrl(int inviteType) {
        String shareUrl = null;
        if (UserManager.getInstance().isUserLogin()) {
            String uid = UserManager.getInstance().getUid();
            String platformName = getPlatformName(inviteType);
            shareUrl = ZensalioService.getWebUrl() + uid + "&source=" + platformName;
        }
        return shareUrl;
    }

    /**
     * Requests a short link for the index-2 (Weibo) invite URL. createShareBean reads short links
     * only through ShortUrlUtil's cache lookup.
     */
    public static void shortenInviteUrl() {
        if (UserManager.getInstance().isUserLogin()) {
            String inviteUrl = buildInviteUrl(2);
            ShortUrlUtil.INSTANCE.shortenUrl(inviteUrl);
        }
    }

    public static void showShareDialog(Context context, ShareCollection share, RecyclerItemListener.ItemClickCallback itemClickCallback) {
        // The SDK is initialized before the dialog and its items are built.
        ShareSDK.initSDK(context);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.bottom_share_viewpager_layout, null);
        BottomViewPagerFixed bottomViewPagerFixed = (BottomViewPagerFixed) contentView.findViewById(R.id.viewPager);
        bottomViewPagerFixed.setup(itemClickCallback, bottomSheetDialog, ShareItemFactory.buildShareItems(share.collection));
        CircleIndicator indicator = (CircleIndicator) contentView.findViewById(R.id.pageIndexor);
        indicator.setIndicatorRadius(8);
        indicator.setIndicatorMargin(10);
        indicator.setIndicatorPadding(0);
        indicator.setViewPager(bottomViewPagerFixed);
        bottomViewPagerFixed.addOnPageChangeListener(new CircleIndicatorPageListener(indicator));
        // The page indicator is hidden when only one page of items exists.
        if (bottomViewPagerFixed.getAdapter().getCount() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        ((Button) contentView.findViewById(R.id.cancel)).setOnClickListener(BottomSheetClickListener.create(bottomSheetDialog));
        // setContentView must come first: only after it does contentView have the sheet container
        // as its parent, which the next line reads.
        bottomSheetDialog.setContentView(contentView);
        // A peek height of Integer.MAX_VALUE makes the sheet open showing all of its content
        // instead of a partial peek.
        BottomSheetBehavior.from((View) contentView.getParent()).setPeekHeight(Integer.MAX_VALUE);
        bottomSheetDialog.show();
    }

    /**
     * The view argument is not read; only the dialog is dismissed.
     */
    static void dismissDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static ShareCollection webViewShare(WebView webView) {
        // Uses a plain collection with isPrescription false and no extra parameters.
        return webViewCollectShare(webView, false, "");
    }

    public static ShareCollection newsShare(String title, String url, String imageUrl, String summary) {
        return new ShareCollection(CollectionFactory.createPlainCollection(), NewsContentUtil.INSTANCE.buildShareBeanFromFields(title, url, imageUrl, summary));
    }

    public static ShareCollection webViewCollectShare(WebView webView, boolean isPrescription, String extraParams) {
        return new ShareCollection(CollectionFactory.createPlainCollection(), NewsContentUtil.INSTANCE.buildShareBean(webView, isPrescription, extraParams));
    }

    public static ShareCollection webViewWechatShare(WebView webView) {
        return new ShareCollection(CollectionFactory.createCollectionWithExtras(), NewsContentUtil.INSTANCE.buildShareBean(webView, false, ""));
    }

    public static ShareCollection webViewMomentsShare(WebView webView) {
        return new ShareCollection(CollectionFactory.createCollectionWithoutCircle(), NewsContentUtil.INSTANCE.buildShareBean(webView, false, ""));
    }

    public static ShareCollection webViewShareByType(WebView webView, boolean isPrescription, String shareType) {
        return new ShareCollection(CollectionFactory.createCollection(shareType), NewsContentUtil.INSTANCE.buildShareBean(webView, isPrescription, shareType));
    }

    /**
     * Creates a type-2 bean; with type 2, choosing QZone goes to ShareSdkHelper.shareToQZone
     * instead of the generic path. A null file leaves imagePath unset.
     */
    public static ShareCollection fileShare(File imageFile) {
        ShareBean shareBean = new ShareBean(2);
        if (imageFile != null) {
            shareBean.imagePath = imageFile.getAbsolutePath();
        }
        return new ShareCollection(CollectionFactory.createCollectionWithoutCopyAndBrowser(), shareBean);
    }

    /**
     * shareTS is passed on as the collection's isPrescription flag, and no title is shown.
     */
    public static ShareCollection webViewShareFull(WebView webView, boolean shareTS, boolean showCollect, String key, boolean canCollect) {
        return webViewShareFullWithTitle(webView, shareTS, showCollect, key, canCollect, false, "");
    }

    public static ShareCollection webViewShareFullWithTitle(WebView webView, boolean isPrescription, boolean showCollect, String key, boolean canCollect, boolean showTitle, String title) {
        // Here the bean builder's second and third arguments are showTitle and title, while the
        // collection receives isPrescription and key.
        return new ShareCollection(CollectionFactory.newCollection(canCollect, showCollect, isPrescription, key), NewsContentUtil.INSTANCE.buildShareBean(webView, showTitle, title));
    }

    public static void shareTo(Context context, int shareNameResId, ShareCollection share) {
        // With a null listener, SDK shares get a ShareListenerBase and the local actions report no
        // completion.
        shareToWithListener(context, shareNameResId, share, null);
    }

    public static void shareToWithListener(Context context, int shareNameResId, ShareCollection share, PlatformActionListener platformActionListener) {
        // The collection's enabled flag serves as canCollect, and its url serves as the favorite
        // key.
        ShareBean shareBean = share.shareBean;
        Collection shareManageEntry = share.collection;
        boolean canCollect = shareManageEntry.enabled;
        boolean showCollect = shareManageEntry.showCollect;
        String collectKey = shareManageEntry.url;
        // A type-2 bean sent to QZone bypasses the switch and the generic share below.
        if (shareNameResId == R.string.share_qzone && shareBean.type == 2) {
            ShareSdkHelper.shareToQZone(context, shareBean, platformActionListener);
        } else {
            switch (shareNameResId) {
                // Favorite and cancel-favorite both go through collectContent. Each local action
                // below reports onComplete with its own platform object, action code 1 and a null
                // result map.
                case R.string.collection:
                case R.string.news_cancel_favorite:
                    collectContent(context, canCollect, showCollect, collectKey);
                    if (platformActionListener != null) {
                        platformActionListener.onComplete(new CollectionSharePlatform(context), 1, null);
                        break;
                    }
                    break;
                case R.string.copy_message:
                    ClipboardHelper.copyToClipboard(context, shareBean.url);
                    if (platformActionListener != null) {
                        platformActionListener.onComplete(new CopySharePlatform(context), 1, null);
                        break;
                    }
                    break;
                case R.string.open_in_browser:
                    openInBrowser(context, shareBean);
                    if (platformActionListener != null) {
                        platformActionListener.onComplete(new BrowserSharePlatform(context), 1, null);
                        break;
                    }
                    break;
                case R.string.share_circle:
                    openCircleShare(context, share);
                    if (platformActionListener != null) {
                        platformActionListener.onComplete(new DrugSharePlatform(context), 1, null);
                        break;
                    }
                    break;
                // The platform cases only set shareBean.platform, and the actual share happens
                // after the switch. Each setter writes into the bean held by the ShareCollection,
                // so the name remains on it after this call.
                case R.string.share_email:
                    setEmailPlatform(shareBean);
                    break;
                case R.string.share_message:
                    setMessagePlatform(shareBean);
                    break;
                case R.string.share_qq:
                    setQqPlatform(shareBean);
                    break;
                case R.string.share_qzone:
                    setQzonePlatform(shareBean);
                    break;
                case R.string.share_wechat:
                    setWechatPlatform(shareBean);
                    break;
                case R.string.share_wechat_friend:
                    setMomentsPlatform(shareBean);
                    break;
                case R.string.share_weibo:
                    setWeiboPlatform(shareBean);
                    break;
            }
            // The SDK share runs only when shareBean.platform is non-empty. A ShareListenerBase
            // stands in, so ShareSdkHelper.share never gets a null listener.
            if (!TextUtils.isEmpty(shareBean.platform)) {
                if (platformActionListener != null) {
                    ShareSdkHelper.share(context, shareBean, platformActionListener);
                } else {
                    ShareSdkHelper.share(context, shareBean, new ShareListenerBase());
                }
            }
        }
    }

    private static void openCircleShare(Context context, ShareCollection share) {
        // Opens the repost screen with the whole ShareCollection, not just the bean.
        YDPostShareActivity.start(context, share);
    }

    private static void setQqPlatform(ShareBean shareBean) {
        shareBean.platform = QQ.NAME;
    }

    private static void setMessagePlatform(ShareBean shareBean) {
        shareBean.platform = ShortMessage.NAME;
    }

    private static void setQzonePlatform(ShareBean shareBean) {
        shareBean.platform = QZone.NAME;
    }

    private static void collectContent(Context context, boolean canCollect, boolean showCollect, String key) {
        // The favorite runs only when ensureLogin returns true and the context implements
        // ShareCallback; otherwise nothing happens. When canCollect is false, a toast says the
        // page cannot be favorited. showCollect is not read here.
        if (canCollect) {
            if (UserManager.getInstance().ensureLogin(context) && (context instanceof ShareCallback)) {
                ((ShareCallback) context).collection(key);
            }
        } else if (!canCollect) {
            ToastUtil.show(context, "此页面不能收藏");
        }
    }

    private static void setMomentsPlatform(ShareBean shareBean) {
        shareBean.platform = WechatMoments.NAME;
    }

    private static void setWechatPlatform(ShareBean shareBean) {
        shareBean.platform = Wechat.NAME;
    }

    private static void setEmailPlatform(ShareBean shareBean) {
        shareBean.platform = Email.NAME;
    }

    private static void setWeiboPlatform(ShareBean shareBean) {
        shareBean.platform = SinaWeibo.NAME;
    }

    private static void openInBrowser(Context context, ShareBean shareBean) {
        // Opens shareBean.url through IntentUtil's browser intent, passing a null url through as
        // is.
        context.startActivity(IntentUtil.getBrowserIntent(shareBean.url));
    }
}
