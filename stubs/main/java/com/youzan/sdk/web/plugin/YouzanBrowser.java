// Stand-in for the Youzan shop SDK (not served on Maven Central): a WebView for shop pages, loaded from the server the zensalio.server setting names when it is set; the login token goes in as a cookie, sharing hands the shown page to the share event.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.http.retrofit2.ServerInterceptor;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.event.Event;
import com.youzan.sdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView implements YouzanClient {

    private final List<Event> events = new ArrayList<>();

    public YouzanBrowser(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Shop pages go where the app's own pages go: to the server the zensalio.server setting names, if set. */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(ServerInterceptor.redirect(url));
    }

    public void setWebViewClientDelegate(WebViewClient client) {
        setWebViewClient(client);
    }

    public void setWebChromeClientDelegate(WebChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void subscribe(Event event) {
        events.add(event);
    }

    /**
     * Signs the shop pages in: the token's cookie is set for the shown page's host, which is loaded
     * again.
     */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (token == null || token.getCookieKey() == null || url == null) {
            return;
        }
        CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        reload();
    }

    /**
     * Steps back one page; false when there is none.
     */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Hands a picked file to the page; this browser opens no file chooser, so there is none to
     * take.
     */
    public void receiveFile(int requestCode, Intent data) {
        Uri picked = data == null ? null : data.getData();
        if (picked != null) {
            loadUrl(picked.toString());
        }
    }

    /**
     * Shares the shown page through the subscribed share events.
     */
    public void sharePage() {
        GoodsShareModel model = new GoodsShareModel(getTitle(), getUrl(), null);
        for (Event event : events) {
            if (event instanceof AbsShareEvent) {
                ((AbsShareEvent) event).call(this, model);
            }
        }
    }
}
