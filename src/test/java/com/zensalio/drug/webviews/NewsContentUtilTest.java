package com.zensalio.drug.webviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.zensalio.drug.model.ShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
