/*
 * Shows a single synthesis-route image full screen with pinch zoom and closes on a tap.
 * actionStart puts the image URL into the intent. onCreate reads the URL back, loads it with Glide
 * into the zoom view, sets the zoom range and wires the close listeners.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.R;

/**
 * @Desc 药物合成路线详情
 */
public class DrugMakeDetailActivity extends BaseActivity implements ZoomImageView.OnViewTapListener {
    /**
     * Intent extra key for the image URL; actionStart writes it and onCreate reads it.
     */
    public static final String KEY_IMAGE = "image";
    @BindView(R.id.image)
    protected ZoomImageView mImage;
    @BindView(R.id.drugmake_finish)
    protected ImageView mFinish;

    public static void actionStart(Context context, String image) {
        Intent i = new Intent(context, DrugMakeDetailActivity.class);
        i.putExtra(KEY_IMAGE, image);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugmake_detail_image);
        String image = getIntent().getStringExtra(KEY_IMAGE);
        // Glide shows the same drawable while loading and on failure, with no fade-in.
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is not downscaled to the
        // view's size before zooming.
        Glide.with(UiThreadUtils.getContext()).load(image)
                .placeholder(R.drawable.news_list_holder).error(R.drawable.news_list_holder)
                .dontAnimate().override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.HIGH)
                .into(mImage);
        // Zoom runs from 1x (fitted) up to 6x, with 2.5x as the middle step.
        mImage.setMaximumScale(6.0f);
        mImage.setMediumScale(2.5f);
        mImage.setMinimumScale(1.0f);
        mImage.setOnViewTapListener(this);
        mFinish.setOnClickListener(DrugMakeDetailClickListener.create(this));

    }

    /**
     * A single tap anywhere on the zoomable image closes the page.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }

    /**
     * Closes the page, with the same effect as tapping the image.
     */
    final void onClick(View view) {
        finish();
    }

    @Override
    public String getFriendlyPageName() {
        return "合成路线";
    }
}
