/*
 * Wraps a replaceable WebChromeClient so the web view can keep one fixed client while callers swap
 * behaviour in and out. Setting or clearing the delegate takes effect on the next callback, with
 * no re-registration on the WebView. While no delegate is set, every callback falls through to the
 * stock WebChromeClient behaviour.
 */
package com.zensalio.drug.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Forwards callbacks to an optional delegate. Void callbacks run the base handler and then the
 * delegate, save onPermissionRequest, whose request only one of them may answer. Callbacks that
 * return a value or object use either the delegate or the base class, never both, because that
 * value tells the WebView whether the event was handled.
 */
public class DelegatingWebChromeClient extends WebChromeClient {

    /**
     * Null until setDelegate is called, and setting null again restores base-only behaviour for
     * every callback.
     */
    private WebChromeClient delegate;

    public void setDelegate(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base runs first, so the delegate always sees the event after any default handling.
        super.onProgressChanged(view, newProgress);
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (delegate != null) {
            delegate.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
        if (delegate != null) {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * Both this overload and the orientation overload below get the same callback, so the delegate
     * is responsible for eventually calling onCustomViewHidden.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        if (delegate != null) {
            delegate.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
        if (delegate != null) {
            delegate.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (delegate != null) {
            delegate.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // A delegate that returns true here takes on the job of sending resultMsg with the new
        // WebView, and the base is not consulted.
        return delegate == null ? super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                : delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
        if (delegate != null) {
            delegate.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if (delegate != null) {
            delegate.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The delegate's answer replaces the base answer outright; a false from either one leaves
        // the WebView to show its own dialog and resolve result.
        return delegate == null ? super.onJsAlert(view, url, message, result) : delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate == null ? super.onJsConfirm(view, url, message, result) : delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Same choice as the alert and confirm handlers: exactly one side answers, so the prompt
        // result is never confirmed twice.
        return delegate == null ? super.onJsPrompt(view, url, message, defaultValue, result) : delegate.onJsPrompt(view, url, message,
                defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate == null ? super.onJsBeforeUnload(view, url, message, result) : delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Both sides receive the same quotaUpdater object.
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        if (delegate != null) {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        if (delegate != null) {
            delegate.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The same callback object reaches both the base and the delegate, so whichever of them
        // decides is the one that invokes it.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        if (delegate != null) {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        if (delegate != null) {
            delegate.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // PermissionRequest exists only from Lollipop on, so the delegate is called only there.
        // The base handler runs only when no delegate answers the request.
        if (delegate != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            delegate.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        // Unlike the request itself, a cancellation is harmless to deliver twice, so the base
        // always sees it and the delegate sees it only on Lollipop and later.
        super.onPermissionRequestCanceled(request);
        if (delegate != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            delegate.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        // Only one answer can tell the WebView whether to stop the running script, so the base is
        // used only when no delegate is set.
        return delegate == null ? super.onJsTimeout() : delegate.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This older overload returns nothing, so both sides get it. The ConsoleMessage overload
        // below returns a handled flag, so only one side answers that one.
        super.onConsoleMessage(message, lineNumber, sourceID);
        if (delegate != null) {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate == null ? super.onConsoleMessage(consoleMessage) : delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A null from the delegate is returned as is; the base poster is not used as a fallback.
        return delegate == null ? super.getDefaultVideoPoster() : delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The same rule holds here: a delegate that returns null leaves the WebView with no
        // loading view, even though the base might supply one.
        return delegate == null ? super.getVideoLoadingProgressView() : delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // Both sides receive the same ValueCallback, so only one of them should deliver the
        // history array.
        super.getVisitedHistory(callback);
        if (delegate != null) {
            delegate.getVisitedHistory(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true means the handler has taken over filePathCallback and must call it,
        // possibly with null, before another chooser can open.
        return delegate == null ? super.onShowFileChooser(webView, filePathCallback, fileChooserParams) :
                delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
