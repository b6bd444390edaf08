/*
 * Shows one image full screen with zoom. ImageLoader loads it from the "tag" string in the
 * intent's "bundle" extra, and the screen closes on a tap on the image or on the finish control.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zensalio.drug.R;
import com.android.customviews.widget.ZoomImageView;
import com.zensalio.util.ImageLoader;

public class DrugMakeDetailActivity extends UMengJPushBaseFragmentActivity implements ZoomImageView.OnViewTapListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugmake_detail_image);
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		
		com.a.a viewFinder = new com.a.a(this);
		ZoomImageView imageView = (ZoomImageView) viewFinder.a(R.id.image).d();
		
		ImageLoader.getInstance(this).display(imageView, bundle.getString("tag"));
		
		// Zoom runs from 1.0 to 6, with 2.5 as the middle step.
		imageView.setMaxScale(6);
		imageView.setMidScale(2.5f);
		imageView.setMinScale(1.0f);
		imageView.setOnViewTapListener(this);
		
		((com.a.a) viewFinder.a(R.id.drugmake_finish)).a(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}
		);
	}
	
	@Override
	public void onViewTap(View view, float x, float y) {
		finish();
	}
}
