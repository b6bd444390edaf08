/*
 * Demo activity that shows a 300-pixel-high image view in a vertical layout. It then starts a
 * CacheRunnable thread and initialises AdConfig with debug mode off and a CacheCallback; both are
 * given this activity.
 */
package com.miravel.ads.test;

import com.miravel.ads.sdk.config.AdConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Test HTTP cache
 */
public class HttpCacheTest extends Activity {

	ImageView imageView = null;
	Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** View */
		LinearLayout ll = new LinearLayout(this);
		LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ll.setOrientation(LinearLayout.VERTICAL);
		setContentView(ll, ll_params);

		imageView = new ImageView(this);
		LinearLayout.LayoutParams iv_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
		ll.addView(imageView, iv_params);

		/** Debug mode off */
		AdConfig.debugMode = false;

		// Assigned before the thread starts so the runnable can read it.
		context = this;

		// Starts before AdConfig.init, so the runnable may run while initialisation is still
		// pending.
		new Thread(new CacheRunnable(this)).start();

		/** Initialisation */
		AdConfig.init(this, "", true, new CacheCallback(this));
	}
}
