/*
 * Runs when the user picks the QR code row in the image long-click sheet. It routes the decoded
 * text by its form, and does so only while the activity is still alive.
 */
package com.zensalio.drug.widget;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.WeChatUtils;
import com.android.customviews.alert.ActionSheetDialog;
import com.orhanobut.logger.LoggerFacade;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

/**
 * An {@link ActionSheetDialog.OnItemClickListener} implementation that handles a decoded {@link #qrCode}:
 * URLs are handed to WeChat, Youzan or {@link WebUrlActivity}, any other content is shown in a toast.
 */
final class QrCodeAction implements ActionSheetDialog.OnItemClickListener {

    private final String qrCode;
    private final YDWebView webView;


    private QrCodeAction(YDWebView webView, String qrCode) {
        this.webView = webView;
        this.qrCode = qrCode;
    }

    public static ActionSheetDialog.OnItemClickListener create(YDWebView webView, String qrCode) {
        return new QrCodeAction(webView, qrCode);
    }

    @Override
    public void onItemClick(int which) {
        // The weak reference may have been cleared after the activity went away, and in that case
        // the tap does nothing.
        if (webView.mActivityWeakReference.get() != null) {
            boolean isUrl = StringUtils.isUrl(this.qrCode);
            LoggerFacade.debug("QR Code: " + this.qrCode);
            if (isUrl) {
                // A URL containing weixin.qq only launches WeChat; the URL itself is not opened.
                if (this.qrCode.contains("weixin.qq")) {
                    WeChatUtils
                            .launchWeChat(webView.mActivityWeakReference.get());
                } else if (YouzanActivity.ensureYouZan(webView.mActivityWeakReference.get(), this.qrCode)) {// 判断是否是有赞
                    // A URL opens in WebUrlActivity only when ensureYouZan returns true. When it
                    // returns false, this action does nothing more with the URL.
                    WebUrlActivity.start(webView.mActivityWeakReference.get(), this.qrCode);
                }

            } else {
                // Text that is not a URL is shown after a fixed prefix, so a user can still read
                // codes that hold plain text.
                UiThreadUtils.showToast("\u4e8c\u7ef4\u7801\u5185\u5bb9\u4e3a\uff1a\n" + this.qrCode);
            }
        }
    }
}
