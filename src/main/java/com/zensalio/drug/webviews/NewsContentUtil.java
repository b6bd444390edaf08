package com.zensalio.drug.webviews;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebView;

import com.android.common.util.CommonUtil;
import com.android.common.util.UiThreadUtils;
import com.bumptech.glide.Glide;
import com.zensalio.api.ZensalioApi;
import com.zensalio.drug.R;
import com.zensalio.drug.model.ShareBean;
import com.zensalio.drug.util.NewsImageUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The share content of the page shown in a web view (title, summary, picture), read from the page's
 * scripts as it loads, and the share beans built from it. A page without a picture shares the app
 * icon (the default icon).
 */
public enum NewsContentUtil {
    INSTANCE;

    private static final String DEFAULT_ICON_NAME = "share_default_icon";
    private static final String JS_FX_TEXT = "FX.getText()";
    private static final String JS_FX_IMAGE = "FX.getImg()";
    private static final String JS_META_DESCRIPTION =
            "(function(){var m=document.querySelector('meta[name=description]');return m?m.content:null;})()";
    private static final String JS_FIRST_IMAGE =
            "(function(){var m=document.querySelector('meta[property=\"og:image\"]');if(m)return m.content;"
                    + "var i=document.getElementsByTagName('img');return i.length?i[0].src:null;})()";

    static class ShareInfo {
        String url;
        String title;
        String summary;
        String imageUrl;
        File imageFile;
    }

    ShareInfo shareInfo = new ShareInfo();
    File defaultIcon;
    /** Share content kept per page URL by saveImage until clearContent drops it. */
    private final Map<String, ShareInfo> contents = new HashMap<>();

    /** The app icon saved once as a file, so platforms that need a local picture get one. */
    public String getDefaultIconPath() {
        if (defaultIcon == null || !defaultIcon.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(UiThreadUtils.getContext().getResources(), R.mipmap.icon);
            defaultIcon = CommonUtil.saveBitmap(ZensalioApi.appDownloadPath, DEFAULT_ICON_NAME, bitmap);
        }
        return defaultIcon == null ? "" : defaultIcon.getAbsolutePath();
    }

    /** True for the default icon's path or a link to a copy of it (as a circle post stores it). */
    public boolean isDefaultIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.startsWith(DEFAULT_ICON_NAME);
    }

    /** Forgets the share content of the previous page; the picture falls back to the default icon. */
    public void resetShareInfo() {
        shareInfo = new ShareInfo();
        getDefaultIconPath();
        shareInfo.imageFile = defaultIcon;
    }

    /** Keeps the current page's share content (with its saved picture) for a later visit to url. */
    public void saveImage(String url) {
        if (!TextUtils.isEmpty(url) && TextUtils.equals(url, shareInfo.url)) {
            contents.put(url, shareInfo);
        }
    }

    /** Drops what was kept for url: its share content and its short link. */
    public void clearContent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        contents.remove(url);
        ShortUrlUtil.INSTANCE.removeCached(url);
        if (TextUtils.equals(url, shareInfo.url)) {
            resetShareInfo();
        }
    }

    /** Loads a news cover picture as the share picture; no cover shares the default icon. */
    public void downloadImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            getDefaultIconPath();
            shareInfo.imageFile = defaultIcon;
        } else {
            shareInfo.imageUrl = imageUrl;
            NewsImageUtil.INSTANCE.loadImage(imageUrl, new NewsImageCallback(this));
        }
    }

    /** Reads the share text and picture that the page offers through its FX script object. */
    public void extractFxFromWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        startPage(webView);
        webView.evaluateJavascript(JS_FX_TEXT, FxTextCallback.create(this));
        webView.evaluateJavascript(JS_FX_IMAGE, FxImageCallback.create(this));
    }

    /** Reads the share summary and picture from a finished page's description and images. */
    public void extractShareFromWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        startPage(webView);
        webView.evaluateJavascript(JS_META_DESCRIPTION, DescriptionCallback.create(this));
        webView.evaluateJavascript(JS_FIRST_IMAGE, FirstImageCallback.create(this));
    }

    /** Refills the share content of a news or topic page once it is fully loaded. */
    public void extractInfoFromWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        startPage(webView);
        webView.evaluateJavascript(JS_FX_TEXT, InfoTextCallback.create(this));
        webView.evaluateJavascript(JS_FX_IMAGE, InfoImageCallback.create(this));
    }

    /** Asks for the short link of a page whose share is shown; buildShareBean then uses it. */
    public void shortenUrl(String url, boolean showShare, String pageKey) {
        if (showShare && !TextUtils.isEmpty(url)) {
            ShortUrlUtil.INSTANCE.shortenUrl(url);
        }
    }

    /**
     * The share of the page in webView: its title (or the given title when showTitle), the summary
     * and picture read from the page, its link and the short link once known.
     */
    public ShareBean buildShareBean(WebView webView, boolean showTitle, String title) {
        String url = webView.getUrl();
        ShareInfo info = TextUtils.equals(url, shareInfo.url) ? shareInfo : new ShareInfo();
        String shareTitle = showTitle && !TextUtils.isEmpty(title) ? title
                : !TextUtils.isEmpty(info.title) ? info.title : webView.getTitle();
        File imageFile = info.imageFile;
        if (imageFile == null) {
            getDefaultIconPath();
            imageFile = defaultIcon;
        }
        return createBean(shareTitle, url, info.imageUrl, info.summary, imageFile);
    }

    public ShareBean buildShareBeanFromFields(String title, String url, String imageUrl, String summary) {
        File imageFile = null;
        if (TextUtils.isEmpty(imageUrl)) {
            getDefaultIconPath();
            imageFile = defaultIcon;
        }
        return createBean(title, url, imageUrl, summary, imageFile);
    }

    private ShareBean createBean(String title, String url, String imageUrl, String summary, File imageFile) {
        ShareBean bean = new ShareBean(0);
        bean.title = title;
        bean.url = url;
        bean.content = summary == null ? "" : summary;
        bean.imageUrl = imageUrl;
        bean.setPicFile(imageFile);
        bean.icon = !TextUtils.isEmpty(imageUrl) ? imageUrl : getDefaultIconPath();
        ShortUrlUtil.ShortUrlInfo shortUrl = url == null ? null : ShortUrlUtil.INSTANCE.getCached(url);
        if (shortUrl != null) {
            bean.shortUrl = shortUrl.getShortUrl();
        }
        return bean;
    }

    /** A new page starts from what saveImage kept for it, else from nothing but the default icon. */
    private void startPage(WebView webView) {
        String url = webView.getUrl();
        if (TextUtils.equals(url, shareInfo.url)) {
            return;
        }
        ShareInfo saved = url == null ? null : contents.get(url);
        if (saved != null) {
            shareInfo = saved;
        } else {
            resetShareInfo();
            shareInfo.url = url;
        }
        shareInfo.title = webView.getTitle();
    }

    void onFxText(String value) {
        setSummary(value);
    }

    void onFxImage(String value) {
        String imageUrl = decode(value);
        if (!TextUtils.isEmpty(imageUrl)) {
            shareInfo.imageUrl = imageUrl;
            Glide.with(UiThreadUtils.getContext()).load(imageUrl).asBitmap().into(new NewsShareBitmapTarget(this));
        }
    }

    void onDescription(String value) {
        // The page's own FX text, when it came first, is kept.
        if (TextUtils.isEmpty(shareInfo.summary)) {
            setSummary(value);
        }
    }

    void onFirstImage(String value) {
        String imageUrl = decode(value);
        if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(shareInfo.imageUrl)) {
            shareInfo.imageUrl = imageUrl;
            Glide.with(UiThreadUtils.getContext()).load(imageUrl).asBitmap().into(new NewsShareBitmapTargetAlt(this));
        }
    }

    void onInfoText(String value) {
        setSummary(value);
    }

    void onInfoImage(String value) {
        String imageUrl = decode(value);
        if (!TextUtils.isEmpty(imageUrl)) {
            downloadImage(imageUrl);
        }
    }

    private void setSummary(String value) {
        String summary = decode(value);
        if (!TextUtils.isEmpty(summary)) {
            shareInfo.summary = summary;
        }
    }

    /** evaluateJavascript hands back JSON: a quoted string, or "null" when the page has none. */
    static String decode(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return null;
        }
        try {
            Object decoded = new JSONArray("[" + value + "]").get(0);
            return JSONObject.NULL.equals(decoded) ? null : String.valueOf(decoded);
        } catch (JSONException e) {
            return value;
        }
    }
}
