/*
 * Mirror of BannerTest: a vertical layout with a button and an empty RelativeLayout, into which
 * AdHelper loads a banner before a separate loadAd request. goToBannerTest swaps back to
 * BannerTest and finishes this activity, so the two screens alternate without building up a back
 * stack.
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
 * Screen advertising
 *
 */
public class InterTest extends Activity {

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
		// InterClickListener is in this package and receives this activity, so it can call the
		// package-private goToBannerTest.
		testBtn.setOnClickListener(new InterClickListener(this));
		ll.addView(testBtn, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		RelativeLayout bannerLayout = new RelativeLayout(this);
		ll.addView(bannerLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Banner first, then the general request; both use an empty slot string and false.
		loadBannerInto(bannerLayout);
		loadAd();
	}

	/**
	 * Jump to BannerTest
	 */
	final void goToBannerTest() {
		Intent intent = new Intent(this, BannerTest.class);
		startActivity(intent);
		// Finishing here means back from BannerTest leaves the app flow rather than returning to
		// this screen.
		finish();
	}

	// Load an ad into the given container
	private void loadBannerInto(ViewGroup container) {
		// Request ad
		AdHelper.loadBanner(container, this, "", false);
	}

	private void loadAd() {
		// Request ad
		AdHelper.loadAd(this, "", false);
	}

	/**
	 * The lifecycle overrides only delegate to the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
