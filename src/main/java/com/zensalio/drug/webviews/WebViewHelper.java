/*
 * Static helpers for web screens: changing a WebView's bottom margin, showing or hiding the login
 * progress dialog, and pulling a news id out of a news-content URL.
 */
package com.zensalio.drug.webviews;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.common.util.CommonUtil;
import com.android.common.util.ScreenUtil;
import com.android.customviews.alert.LoginProgressDialog;

/**
 * WebView helper method
 */

public class WebViewHelper {

    /**
     * 重置webview的bottomMargin
     */
    public static void resetBottomMargin(WebView webView) {
        if (webView != null) {
            // The cast requires the parent layout to give the WebView MarginLayoutParams; a null
            // WebView or null params leave everything unchanged.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            if (params != null) {
                int ipn = CommonUtil.getBottomInset(webView.getContext());
                // The bottom inset is negated and treated as dp, so an inset of 48 gives a margin
                // of -48 dp, which is then converted to pixels.
                int dpn = -ipn;
                params.bottomMargin = ScreenUtil.dpToPx(dpn);
                webView.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置webview的bottomMargin
     */
    public static void setBottomMargin(final WebView webView, int dpn) {
        if (webView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            if (params != null) {
                // The change is posted rather than applied directly, so it runs later on the
                // view's UI queue, where MarginUpdateRunnable converts dpn to pixels.
                webView.post(MarginUpdateRunnable.create(params, dpn, webView));
            }
        }
    }

    public static void showLoginProgress(AppCompatActivity activity, boolean show) {
        // The same dialog is fetched or created in both cases; show only chooses between showing
        // it and dismissing it.
        LoginProgressDialog progressDialog = LoginProgressDialog.getOrCreate(activity);
        if (show) {
            LoginProgressDialog.show(activity, progressDialog);
        } else {
            LoginProgressDialog.dismiss(progressDialog);
        }
    }

    /**
     * 提取新闻id
     *
     * @param url 新闻内容页面的url
     */
    public static String extractNewsId(String url) {
        String newId = "";
        // An empty url, or one without both markers, returns "".
        if (!TextUtils.isEmpty(url) && url.contains("getMobileNewInformationById") && url.contains("id=")) {
            String ids[] = url.split("id=");
            // Takes the text after the last "id=" and cuts it at the first "&". For example,
            // "getMobileNewInformationById?id=42&t=1" splits into "getMobileNewInformationById?"
            // and "42&t=1", which gives "42".
            newId = ids[ids.length - 1];
            if (!TextUtils.isEmpty(newId)) {
                if (newId.contains("&")) {
                    newId = newId.split("&")[0];
                }
            }
        }
        return newId;
    }
}
