package com.zensalio.drug.webviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.android.http.retrofit2.ServerInterceptor;
import com.zensalio.drug.model.ShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class NewsContentUtilTest {

    /** A page's share: the text its FX script answers (JSON from evaluateJavascript), its link, and the app icon for want of a picture. */
    @Test
    public void buildsTheShareOfTheShownPageFromWhatItsScriptAnswers() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("http://127.0.0.1:1/news?id=42");
        NewsContentUtil util = NewsContentUtil.INSTANCE;

        util.extractFxFromWebView(webView);
        util.onFxText("\"Aspirin \\\"100\\\" mg: new guidance\"");
        util.onFxText("null");

        ShareBean bean = util.buildShareBean(webView, true, "Drug news");
        assertEquals("Drug news", bean.title);
        assertEquals("Aspirin \"100\" mg: new guidance", bean.content);
        assertEquals("http://127.0.0.1:1/news?id=42", bean.url);
        assertTrue(util.isDefaultIcon(bean.imagePath));
        assertTrue(util.isDefaultIcon(bean.icon));
        assertFalse(util.isDefaultIcon("http://127.0.0.1:1/img/cover.jpg"));

        // Another page starts from nothing: the previous page's text is not shared with it.
        webView.loadUrl("http://127.0.0.1:1/news?id=43");
        util.extractFxFromWebView(webView);
        assertEquals("", util.buildShareBean(webView, false, "").content);
    }

    /** A shown page's link is shortened by the server, and its share then carries the short link. */
    @Test
    public void theShareOfAPageCarriesTheShortLinkTheServerGave() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty(ServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            String url = "http://127.0.0.1:1/topic?id=7";
            WebView webView = new WebView(RuntimeEnvironment.getApplication());
            webView.loadUrl(url);
            NewsContentUtil.INSTANCE.shortenUrl(url, true, "");
            for (int i = 0; i < 200 && ShortUrlUtil.INSTANCE.getCached(url) == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(ShortUrlUtil.INSTANCE.getCached(url));
            String shortUrl = NewsContentUtil.INSTANCE.buildShareBean(webView, false, "").shortUrl;
            assertTrue(shortUrl.startsWith(server.url() + "/s/"));
            // Dropping the page's content drops its short link too.
            NewsContentUtil.INSTANCE.clearContent(url);
            assertEquals(null, NewsContentUtil.INSTANCE.buildShareBean(webView, false, "").shortUrl);
        } finally {
            System.clearProperty(ServerInterceptor.SERVER_PROPERTY);
            server.stop();
        }
    }
}
