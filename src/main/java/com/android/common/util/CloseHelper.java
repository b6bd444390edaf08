package com.android.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Back and close handling for web pages and dialogs.
 */
public class CloseHelper {

    /**
     * Goes one page back in the activity's visible web view; false when there is no page to go
     * back to, so the activity handles back itself.
     */
    public static boolean handleBack(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private static WebView findWebView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Dismisses the dialog fragment when it shows; true when it did. */
    public static boolean dismiss(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null && dialog.isShowing()) {
            fragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
