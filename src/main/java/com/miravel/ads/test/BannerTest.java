/*
 * Demo activity that builds a vertical layout holding a button and an empty RelativeLayout. It
 * asks AdHelper to load a banner into that layout, then makes a separate AdHelper.loadAd request.
 * goToInterTest opens InterTest and closes this screen.
 */
package com.miravel.ads.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miravel.ads.sdk.adcore.AdHelper;

/**
 * Banner advertising
 *
 */
public class BannerTest extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ll.setOrientation(LinearLayout.VERTICAL);
		setContentView(ll);
		setTitle("");

		Button testBtn = new Button(this);
		testBtn.setText("");
		// BannerClickListener is in this package and receives this activity, so it can reach the
		// package-private goToInterTest.
		testBtn.setOnClickListener(new BannerClickListener(this));
		ll.addView(testBtn, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		RelativeLayout bannerLayout = new RelativeLayout(this);
		ll.addView(bannerLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The banner request is made before the general ad request; both pass an empty slot string
		// and false.
		loadBannerInto(bannerLayout);
		loadAd();
	}

	/**
	 * Jump to InterTest
	 */
	final void goToInterTest() {
		Intent intent = new Intent(this, InterTest.class);
		startActivity(intent);
		// Finishing removes this activity from the back stack, so back from InterTest does not
		// return here.
		finish();
	}

	// Load a banner ad into the given container
	private void loadBannerInto(ViewGroup container) {
		AdHelper.loadBanner(container, this, "",
				false);
	}

	private void loadAd() {
		// Request ad
		AdHelper.loadAd(this, "", false);
	}

	/**
	 * These lifecycle overrides only delegate to the superclass.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
