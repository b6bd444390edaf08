/*
 * Base WebViewClient for the app's pages. It hands app and system jump links to Uriutil instead of
 * loading them, resets the WebView's bottom margin and starts the comment SDK when a page starts,
 * closes the ad on a YDWebView when a page finishes, and cancels loads that hit SSL errors.
 */
package com.zensalio.drug.webviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensalio.drug.util.CyanCommentHelper;
import com.zensalio.drug.util.Uriutil;
import com.zensalio.drug.widget.YDWebView;

import java.lang.ref.WeakReference;

public class WebClient extends WebViewClient {
    /**
     * Held weakly so the client does not keep the Context alive; get may therefore return null.
     */
    private final WeakReference<Context> contextRef;

    public WebClient(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uriutil.UriBean uriBean = Uriutil.INSTANCE.parseUri(url);
        boolean appJump = Uriutil.INSTANCE.isAppJump(uriBean);
        boolean systemJump = Uriutil.INSTANCE.isSystemJump(uriBean);
        // A link is taken over only when it is a jump and the context still exists; otherwise the
        // default handling loads it.
        if (appJump || systemJump) {
            Context context = contextRef.get();
            if (context != null) {
                Uriutil.INSTANCE.jump(context, uriBean);
                // The view is reloaded, and returning true stops the WebView from loading the jump
                // url itself.
                view.reload();
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // super is not called here; subclasses call this method before their own page-start work.
        WebViewHelper.resetBottomMargin(view);
        CyanCommentHelper.initSdk(contextRef.get());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof YDWebView) ((YDWebView)view).adClose();
    }

    public void loadUrl(WebView view, String url) {
        view.loadUrl(url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时中止加载
        handler.cancel();
    }
}
