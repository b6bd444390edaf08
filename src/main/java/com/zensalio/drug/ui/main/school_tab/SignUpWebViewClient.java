/*
 * WebView client for the sign-up page. It keeps http and https navigation to the site host inside
 * the WebView and sends every other url to the system. On a load error it shows the empty view
 * over a blank page, and it cancels loads that hit SSL errors.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class SignUpWebViewClient extends WebViewClient {
    private static final String SITE_HOST = "medsite.example";
    final SchoolSignUpActivity activity;

    SignUpWebViewClient(SchoolSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Example: https on the site host or a subdomain returns false and WebView loads it; an
        // http link to another host, or a url with another scheme, falls through to an ACTION_VIEW
        // intent.
        if (("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) && isSiteHost(uri.getHost())) {
            return false;
        }
        try {
            // If no app can handle the url, the exception is swallowed and the url is dropped;
            // true is still returned.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    private static boolean isSiteHost(String host) {
        if (host == null) {
            return false;
        }
        // A fixed locale keeps lowercasing independent of device language; requiring the dot means
        // a host that merely ends in the same letters does not match.
        String h = host.toLowerCase(Locale.US);
        return h.equals(SITE_HOST) || h.endsWith("." + SITE_HOST);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (activity.mEmptyView != null) {
            activity.mEmptyView.setVisibility(View.VISIBLE);
        }
        // about:blank replaces the error page; onBackPressed then finishes the activity instead of
        // going back.
        view.loadUrl("about:blank");
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops loading any page with a certificate error.
        sslErrorHandler.cancel();
    }
}
