/*
 * Shows a floating promotion in a dialog, either as an image or as a web page, from a FloatMakMode
 * passed in the arguments under "floatMakMode". onCreate reads that model and sets an untitled
 * dialog style. onViewCreated finds the two containers and their close buttons, then calls
 * showFloat, which makes exactly one container visible. Either close button dismisses the dialog
 * and records the click with two analytics helpers.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import viewhelper.ViewFinder;
import listener.FloatLinkClickListener;
import com.zensalio.drug.R;
import com.zensalio.drug.model.FloatMakMode;
import com.zensalio.drug.model.UrlListDetailBean;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.AnalyticsUtil;

public class FloatFrameFragment extends BaseDialogFragment implements View.OnClickListener {

	private RelativeLayout imageContainer;
	private RelativeLayout webContainer;
	private FloatMakMode floatData;
	private WebView floatWebView;
	private ImageView floatImage;


	public FloatFrameFragment() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
		// floatData is needed by showFloat, which onViewCreated calls after onCreate has run.
		floatData = (FloatMakMode) getArguments().getSerializable("floatMakMode");
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.float_image_layout, container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ViewFinder viewFinder = new ViewFinder(activity, view);

		imageContainer = (RelativeLayout) viewFinder.find(R.id.rl_float_image).asView();
		webContainer = (RelativeLayout) viewFinder.find(R.id.rl_float_webView).asView();

		floatImage = viewFinder.find(R.id.activity_main_float_image).asImageView();
		floatWebView = viewFinder.find(R.id.activity_main_float_webView).asWebView();

		viewFinder.find(R.id.activity_main_float_webView_close).asView().setOnClickListener(this);
		viewFinder.find(R.id.activity_main_float_close).asView().setOnClickListener(this);
		showFloat();
	}

	public void showFloat() {
		// type 1 shows an image, anything else a web page
		if (floatData.user.floatingType == 1) {
			imageContainer.setVisibility(View.VISIBLE);
			webContainer.setVisibility(View.GONE);
			ImageLoader.getInstance(activity).display(floatImage, floatData.user.floatingImg);

			// The bean carries navto, pmpid, list and weburl from the model, with null and an
			// empty string in its other two slots.
			UrlListDetailBean bean = new UrlListDetailBean(floatData.user.navto, floatData.user.pmpid, null,
					floatData.user.list, floatData.user.weburl, "");
			FloatLinkClickListener clickListener = new FloatLinkClickListener(activity, bean);
			clickListener.setFragment(this);
			floatImage.setOnClickListener(clickListener);

		} else {
			webContainer.setVisibility(View.VISIBLE);
			imageContainer.setVisibility(View.GONE);
			// In web mode floatingHtmls is passed to the web view as the URL to load.
			floatWebView.loadUrl(floatData.user.floatingHtmls);
		}

	}

	@Override
	public void onClick(View v) {
		// Both close buttons share this handler, so the same navto value is logged whichever one
		// was pressed; the logging calls still run after dismiss.
		dismiss();

		AnalyticsTracker.trackClick(activity, floatData.user.navto);
		AnalyticsUtil.logFloatClick(activity, floatData.user.navto);
	}
}
