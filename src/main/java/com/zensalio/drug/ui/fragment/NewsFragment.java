/*
 * Hosts an AdWebViewFragment that shows a news page chosen by language, and can share the current
 * page. onCreate picks the URL from the activity's language and stores it in the child's
 * arguments. onViewCreated sets up the toolbar and adds the child, and onResume configures the
 * child's WebView. Sharing asks the page's JavaScript for two values: the FX.getText result is
 * kept in imageUrl, and the FX.getImg result decides whether to share the app icon file or to load
 * the returned image. share builds a ShareBean from the WebView's title and URL.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UrlManager;
import com.zensalio.drug.model.ShareBean;
import com.zensalio.drug.ui.activity.BaseActivity;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.ShareUtil;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.CommonNavBarView;

import callback.ShareContentFactory;
import helper.PhoneValidator;
import com.android.common.util.ResourceUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 新闻
 */
public class NewsFragment extends BaseFragment {

    private AdWebViewFragment webFragment;
    public CommonNavBarView toolbar;

    /**
     * Passed to AdWebViewFragment when it is instantiated in onViewCreated.
     */
    private Bundle fragmentArgs = new Bundle();
    WebView webView;
    String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //根据不同的地区使用不同的URL
        String lang = ((BaseActivity) activity).language;
        String url;
        // "cn" in any letter case selects the domestic URL. Every other language uses the foreign
        // one.
        if (lang.equalsIgnoreCase("cn")) {
            url = UrlManager.getInstance().getDomesticNewsUrl();//国内URL
        } else {
            url = UrlManager.getInstance().getForeignNewsUrl();//国外的URL
        }
        fragmentArgs.putString("url", url);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar is bound only when the layout contains it.
        View v = view.findViewById(R.id.id_mytoolbar);
        if (v != null) {
            toolbar = (CommonNavBarView) v;
            activity.setSupportActionBar(toolbar.getToolbar());
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //创建Web页面
        webFragment = (AdWebViewFragment) instantiate(activity, AdWebViewFragment.class.getName(), fragmentArgs);

        // commitAllowingStateLoss commits even after state has been saved, at the cost of this
        // transaction possibly not surviving a restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, webFragment).commitAllowingStateLoss();

        toolbar.setCenterText(ResourceUtil.getString(R.string.main_news));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, after the child was added in onViewCreated, and the settings and
        // client are reapplied each time.
        webView = webFragment.getWebView();
        WebSettings settings = webView.getSettings();
        //设置使用js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //设置缓存不用
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //注册webView使用的监听器
        webView.setWebViewClient(new ShareWebViewClient(this));

    }


    //保存返回的分享文字
    final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 加载分享的内容
     */
    private void loadShareContent(WebView webView) {
        //需要调用js的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript needs API 19 (KITKAT) and delivers each result asynchronously as
            // a JSON-encoded value. The first result is stored in imageUrl, the second goes to
            // handleShareText.
            webView.evaluateJavascript("FX.getText()", this::setImageUrl);

            webView.evaluateJavascript("FX.getImg()", this::handleShareText);

        } else {
            //使用默认的
            share(new File(Utility.getDrawableFilePath(R.drawable.icon)), null);
        }
    }

    //处理获取到的分享图片地址
    final void handleShareText(String text) {
        //说明图片地址没有返回
        if (PhoneValidator.isEmpty(text) || "null".equals(text)) {
            // With no image value, the app icon file is shared, and the stored text is added only
            // when it is non-empty and not "null".
            File file = new File(Utility.getDrawableFilePath(R.drawable.icon));
            //说明有返回的分享文字
            if (!PhoneValidator.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                //直接使用返回的结果进行分享
                share(file, decodeJsString(imageUrl));
                return;
            }//使用默认的地址
            share(file, null);

        } else {
            //加载图片并分享
            loadShareImage(text);
        }

    }

    //将js返回的JSON字符串还原为普通文字
    private static String decodeJsString(String value) {
        try {
            // Wrapping the value in brackets lets JSONArray parse a JSON string literal. E.g.
            // "\"a\\nb\"" becomes a, newline, b. Input that is not valid JSON is returned
            // unchanged.
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value;
        }
    }

    //加载Share的图片
    private void loadShareImage(final String str) {
        //有返回的图片数据时尝试加载图片
        String imgUrl = str.replaceAll("\"", "");
        //加载图片并分享
        ImageLoader.getInstance(activity).display(webView, imgUrl, new ShareImageCallback(this));
    }

    final void share(File file, String imageUrl) {
        // The WebView's current title and URL are used. The imageUrl parameter is placed in the
        // content field, and file becomes the picture.
        ShareBean shareBean = new ShareBean(0);
        String url = webView.getUrl();

        shareBean.setTitle(webView.getTitle());
        shareBean.setUrl(url);
        shareBean.setContent(imageUrl);
        shareBean.setPicFile(file);
        ShareContentFactory shareContentFactory = new ShareContentFactory();
        ShareUtil.share(activity, shareBean, shareContentFactory);
    }

}
