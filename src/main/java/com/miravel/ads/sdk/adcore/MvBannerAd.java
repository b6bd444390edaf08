/*
 * Banner ad container built on MiravelAdView. addImageAd and addTextAd first call the superclass
 * hook. Each then builds an AdImageView or AdTextView sized to the inherited width and height and
 * adds it as a child, centering the image view. show and close extend the superclass versions by
 * toggling visibility and the isShowing flag, and close also stops the ad loader for the current
 * ad data.
 */
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.common.util.Logger;

import com.miravel.ads.sdk.view.AdImageView;
import com.miravel.ads.sdk.view.AdTextView;

/**
 * 一个Banner广告的容器
 * 
 */
public class MvBannerAd extends MiravelAdView {

	/**
	 * Passes only the context, so no ad hash, type or close setting is supplied here.
	 */
	@Deprecated
	public MvBannerAd(Context context) {
		super(context);
	}

	@Deprecated
	public MvBannerAd(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forwards the hash, type, close-button flag and application context unchanged to
	 * MiravelAdView.
	 */
	public MvBannerAd(Context context, String adHash, AD_TYPE adType, Boolean showClose, Context appContext) {
		super(context, adHash, adType, showClose, appContext);
	}

	@Override
	protected void addImageAd() {
		super.addImageAd();

		int width = this.width;
		int height = this.height;
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Recycles the previous image view's bitmap before the field is overwritten.
		if (imageAdView != null) {
			imageAdView.recycleBitmap();
		}
		// The new view gets the ad data, this container and the slot id, and its image info is set
		// after it is attached.
		imageAdView = new AdImageView(context, adData, this, this.slotId);
		addView(imageAdView, param);
		imageAdView.setImageInfo(imageInfo);
	}

	@Override
	public void close() {
		super.close();

		try {
			// A null loader skips stopping, but visibility and the flag are still updated; if stop
			// throws, the catch logs it and neither is changed.
			if (adLoader != null) {
				adLoader.stop(adData);

			}
			setVisibility(View.GONE);
			isShowing = false;
		} catch (Exception e) {
			Logger.error("关闭广告失败: Error=" + e.getMessage());
		}
	}

	@Override
	public void show(Activity act) {
		super.show(act);
		try {
			setVisibility(View.VISIBLE);
			isShowing = true;
		} catch (Exception e) {
			Logger.error("关闭广告失败: Error=" + e.getMessage());
		}

	}

	@Override
	protected void addTextAd() {
		super.addTextAd();

		int width = this.width;
		int height = this.height;
		// Unlike the image view, no centering rule is added, so the text view sits at the layout's
		// top-left.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);

		textAdView = new AdTextView(context);
		textAdView.init(imageInfo, adLoader, this, this.slotId);
		addView(textAdView, param);
	}

}
