/*
 * Full-screen image viewer: it loads the URL passed as the "tag" entry of the intent's "bundle"
 * extra into a ZoomImageView. Zoom runs from 1x to 6x with 2.5x as the medium step, and the screen
 * closes on a tap on the image or on the finish button.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.view.View;

import viewfinder.ViewFinder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ImageLoader;
import com.android.customviews.widget.ZoomImageView;

public class DrugMakeDetailActivity extends BaseActivity implements
		ZoomImageView.OnViewTapListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drugmake_detail_image);

        Bundle bundle = getIntent().getBundleExtra("bundle");

		ViewFinder viewFinder = new ViewFinder(this);
		ZoomImageView zoomImageView = (ZoomImageView) viewFinder.id(R.id.image).getImageView();

        // The bundle extra is needed here; the image URL travels under the "tag" key.
        String url = bundle.getString("tag");

		ImageLoader.getInstance(this).display(zoomImageView,url);
		// Scales must stay ordered, minimum 1 ≤ medium 2.5 ≤ maximum 6.
		zoomImageView.setMaximumScale(6f);
		zoomImageView.setMediumScale(2.5f);
		zoomImageView.setMinimumScale(1f);
		zoomImageView.setOnViewTapListener(this);

		viewFinder.id(R.id.drugmake_finish).clicked(this::onBackClicked);
    }
    
	final void onBackClicked(View v) {
		finish();
	}

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }
}
