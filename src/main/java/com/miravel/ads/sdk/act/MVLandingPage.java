/*
 * Full-screen activity that shows an ad's landing page. It reads the click URL from the launching
 * intent and loads it in a JavaScript-enabled WebView. Over the page it places a close button in
 * the top-right corner and a horizontal progress bar along the bottom. The chrome client, web-view
 * client and close listener each receive this activity. close() calls handleClick on every ad
 * event whose slot id matches the intent's "hash" extra, then finishes the activity.
 */
package com.miravel.ads.sdk.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.io.InputStream;

import com.android.common.util.Logger;
import com.android.common.util.ScreenUtil;

import com.miravel.ads.sdk.interfaces.AdEvent;
import com.miravel.ads.sdk.model.AdManager;

@SuppressLint("SetJavaScriptEnabled")
public class MVLandingPage extends Activity {
	private WebView webView = null;
	private ImageButton closeButton = null;
	private String clickUrl = null;
	/**
	 * Package-private, unlike the other fields, so classes in this package can reach it through
	 * the activity.
	 */
	ProgressBar progressBar = null;

	@TargetApi(8)
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The bar uses the horizontal style, and its layout rule pins it to the bottom edge of the
		// root layout.
		progressBar = new ProgressBar(MVLandingPage.this, null,android.R.attr.progressBarStyleHorizontal);
		LayoutParams progressParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		clickUrl = getIntent().getStringExtra("click");

		RelativeLayout rootlayout = new RelativeLayout(MVLandingPage.this);

		LayoutParams rootlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		webView = new WebView(MVLandingPage.this);
		WebSettings webViewSettings = webView.getSettings();
		webViewSettings.setJavaScriptEnabled(true);
		webViewSettings.setBuiltInZoomControls(false);
		webView.setWebChromeClient(new LandingChromeClient(this));
		webView.setWebViewClient(new LandingWebViewClient(this));
		webView.loadUrl(clickUrl);
		Logger.info("打开落地页 URL=" + clickUrl);

		// The WebView is added first, so the close button and progress bar, added later, are drawn
		// on top of it.
		rootlayout.addView(webView, params2);

		closeButton = new ImageButton(MVLandingPage.this);
		InputStream is = null;
		// The close icon is decoded from assets; on failure the error is logged and the button
		// keeps its default background, and the finally block closes the stream either way.
		try {
			is = getAssets().open("miravel_ad_close.png");
			BitmapDrawable bdw = new BitmapDrawable(this.getResources(), BitmapFactory.decodeStream(is));
			closeButton.setBackgroundDrawable(bdw);
		} catch (Exception e) {
			Logger.error("获取图片资源失败 资源:Close Error:" + e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// Converts 45 dp to pixels, for example a density of 2.0 gives 90 by 90 px, with the cast
		// truncating any fraction.
		int W = (int) (45 * ScreenUtil.density);
		int H = (int) (45 * ScreenUtil.density);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(W, H);
		// With no vertical rule the button sits at the top, so together these place it in the
		// top-right corner.
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rootlayout.addView(closeButton, params1);
		closeButton.setOnClickListener(new CloseClickListener(this));

		// Added last so it draws above both the page and the button.
		rootlayout.addView(progressBar, progressParams);

		setContentView(rootlayout, rootlayoutParams);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Compares the intent's "hash" extra with each registered event's slot id and calls
	 * handleClick for every match; any exception in the lookup is swallowed.
	 */
	final void close() {
		try {
			String adhash = getIntent().getStringExtra("hash");
			for (AdEvent adevent : AdManager.getInstance().adEvents) {
				if (adhash.equals(adevent.getSlotId())) {
					adevent.getAdData().handleClick(adevent.getAdView());
				}

			}
		} catch (Exception e) {
		}

		// Reached even when the lookup throws, so the activity always finishes.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only delegates, so the back key follows the default handling and does not go through
		// close().
		return super.onKeyDown(keyCode, event);
	}

}
