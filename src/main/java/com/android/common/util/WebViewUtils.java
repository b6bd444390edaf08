package com.android.common.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {

	/**
	 * Init settings
	 * @param webView the webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void initSettings(WebView webView){
		WebSettings settings = webView.getSettings();

		//支持js
		settings.setJavaScriptEnabled(true);
		// 指定js得window.open有效
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		settings.setDefaultTextEncodingName("utf-8");
		// 自动加载图片
		settings.setBlockNetworkImage(false);
		// Lets the WebView take focus when touched, so page fields can receive keyboard input.
		webView.requestFocusFromTouch();

		// 开启 DOM storage API 功能
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// setMixedContentMode exists from API 21. Older levels keep their own default.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	/**
	 * Base settings plus wide viewport, overview mode and built-in zoom
	 * @param mWebView the webview
	 */
	public static void initWideViewport(WebView mWebView){
		// Applies the base settings first, then layers the viewport and zoom options on top.
		initSettings(mWebView);
		WebSettings webSetting = mWebView.getSettings();
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setBuiltInZoomControls(true);
	}

	/**
	 * Download
	 * @param webView the webview
	 * @param listener download listener
	 */
	public static void setDownloadListener(WebView webView, DownloadListener listener){
		webView.setDownloadListener(listener);
	}

	/**
	 * Uses a hardware layer only while the view is smaller than 4096px in both directions
	 * @param webView the webview
	 */
	public static void updateLayerType(WebView webView){
		//设置使用硬件加速
		if(webView.getHeight() < 4096 && webView.getWidth() < 4096){
			// For example, 1080x2000 gets a hardware layer, while 1080x5000 falls back to none.
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}else{
			webView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

	/**
	 * disable layer
	 * @param webView the webview
	 */
	public static void disableLayer(WebView webView) {
		webView.setLayerType(View.LAYER_TYPE_NONE, null);
	}

	/**
	 * 彻底销毁WebView, 释放资源.
	 * @param webView the webView
	 */
	public static void destroyWebView(@Nullable WebView webView) {
		if(webView != null) {
			// Order matters: the view is emptied and detached from its parent before destroy(),
			// which comes last.
			webView.removeAllViews();
			if(webView.getParent() instanceof ViewGroup) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			webView.setTag(null);
			webView.clearHistory();
			webView.destroy();
		}
	}

	/**
	 * WebView.getHitTestResult()可能为null的防备
	 * @param webView
	 */
	public static boolean hasHitTestResult(WebView webView) {
		// Lets callers check for a null hit test result before using it.
		return webView.getHitTestResult() != null;
	}
}
