/*
 * Links a WebView page's images to native image viewers. onPageStart enables JavaScript and
 * registers a JsImageInterface under the name openImage. onPageFinished then runs a script that
 * joins the src of every img inside the element with id main_dd into one comma-terminated string,
 * and makes each image call window.openImage.openImage with its own src and that string. openImage
 * then opens either a single-image preview or a pager that starts at the tapped image.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zensalio.drug.ui.newsdetail.NewsDetailWebImagePreViewActivity;
import com.zensalio.drug.ui.newsdetail.NewsDetailWebImageViewPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageJsBridge {

    /**
     * Must match the window.openImage object name used by the injected script.
     */
    private static final String _JS = "openImage";

    /**
     * Must run before onPageFinished, because the script installed there calls the interface
     * registered here.
     */
    public static void onPageStart(Context context, WebView webView) {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        injectJs(context, webView);
    }

    public static void onPageFinished(WebView webView, String url) {

        webView.getSettings().setJavaScriptEnabled(true);

        // html加载完成之后，添加监听图片的点击js函数
        webView.post(()-> addImageClickListner(webView));
    }

    private static void injectJs(Context context, WebView webView) {

        // 定义js的接口回调，这里的接口回调作为java和js的沟通桥梁
        webView.addJavascriptInterface(new JsImageInterface(context, webView), _JS);
    }

    /**
     * If the page has no element with id main_dd, the script stops before any image gets a
     * handler. Each handler reads imgs only when clicked, after the loop has finished, so two
     * images a and b always pass "a,b,".
     */
    private static void addImageClickListner(WebView webView) {
        // 循环遍历所有图片为其添加js点击函数
        String jsCode = "(   function load(){       var objs = document.getElementById('main_dd').getElementsByTagName(\"img\");        var imgs ='';       for(var i=0;i<objs.length;i++) {            imgs = imgs + objs[i].src+',';           objs[i].onclick=function()  {                window.openImage.openImage(this.src,imgs);             }         }   })()";

        // A javascript: URL runs the code inside the page already loaded.
        webView.loadUrl("javascript:" + jsCode);

    }

    private static class JsImageInterface {
        private Context context;
        private WebView webView;

        public JsImageInterface(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * WebView calls JavascriptInterface methods on a background thread, not the main thread.
         */
        @JavascriptInterface  // 一定要写
        public void openImage(String url, String imgs) {
            // A list with no comma names no other image: the single image opens on its own.
            if (!imgs.contains(",")) {
                NewsDetailWebImagePreViewActivity.start(context, url);
                return;
            }
            ArrayList<String> data = new ArrayList<>();
            // split drops the trailing empty entry left by the final comma.
            Collections.addAll(data, imgs.split(","));
            // indexOf gives -1 when url is not in the list, and that value is passed to the pager
            // unchanged.
            int startIndex = data.indexOf(url);
            NewsDetailWebImageViewPagerActivity.start(context, startIndex, data);
        }

    }
}
