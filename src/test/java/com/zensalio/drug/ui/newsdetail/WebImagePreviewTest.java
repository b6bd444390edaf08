/*
 * Follows a page script's image tap through to the single-image preview and back, using the news
 * detail screen under Robolectric. The test calls the WebViewClient's onPageStarted by hand so the
 * client registers its JavaScript interface. It then takes that object by name from the shadow
 * WebView and invokes its openImage method by reflection. The Intent that call starts is used to
 * build the preview activity, whose back view must finish it.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Intent;
import android.webkit.WebView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A news page's script opens a single image (no list of others) through the image bridge: the
 * single-image preview shows it and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebImagePreviewTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void singleImageOpensThePreviewAndBackClosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDNewsDetailActivity.class)
                .putExtra("KEY_DETAIL_URL", "https://news.example/detail/5001")
                .putExtra("KEY_EXTERNAL", "5001");
        YDNewsDetailActivity detail = Robolectric.buildActivity(YDNewsDetailActivity.class, intent).setup().get();
        WebView webView = detail.webView;
        // What the WebView does when the page starts loading: the client registers the bridge.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://news.example/detail/5001", null);
        // The interface is looked up under the name "openImage"; it exists only if onPageStarted
        // registered it under that name.
        Object bridge = shadowOf(webView).getJavascriptInterface("openImage");
        // getMethod finds public methods only, so the bridge must expose openImage(String, String)
        // as public.
        Method openImage = bridge.getClass().getMethod("openImage", String.class, String.class);
        // The same URL is passed as both arguments, which is the single-image case with no list of
        // other images.
        String image = session.server.url() + "/img/one.png";
        // Without this, invoke throws IllegalAccessException when the bridge's class is not
        // accessible from this test's code.
        openImage.setAccessible(true);
        openImage.invoke(bridge, image, image);

        // getNextStartedActivity removes and returns the oldest recorded Intent, so this is the
        // first screen the bridge started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailWebImagePreViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(image, started.getStringExtra(NewsDetailWebImagePreViewActivity.KEY_IMAGE_URL));

        NewsDetailWebImagePreViewActivity preview =
                Robolectric.buildActivity(NewsDetailWebImagePreViewActivity.class, started).setup().get();
        // The preview is built from the exact Intent the bridge started, so it receives the same
        // KEY_IMAGE_URL.
        preview.findViewById(R.id.img_news_detail_back).performClick();
        assertTrue(preview.isFinishing());
    }
}
