/*
 * Full-screen image preview. Callers start it with an image URL extra, onCreate reads that URL and
 * loads it with Glide into a zoomable view, a tap on the image closes the screen, and a save
 * button hands the same URL to ImageSaver. The URL field is set during onCreate and read later by
 * the save click, so saving depends on onCreate having run.
 */
package com.zensalio.drug.ui.main.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.ImageSaver;
import com.zensalio.drug.R;

public class PersonalImagePreviewActivity extends BaseActivity implements ZoomImageView.OnViewTapListener {
    /**
     * Extra key shared by getIntent and onCreate; both must use this constant for the URL to
     * arrive.
     */
    public static final String KEY_IMAGE_URL = "IMAGE_URL";
    @BindView(R.id.image)
    ZoomImageView mZoomImage;
    private String imageUrl;
    private PersonalImagePreviewActivity activity;

    public static void start(Context context, String imageUrl) {
        Intent starter = getIntent(context, imageUrl);
        context.startActivity(starter);
    }

    public static Intent getIntent(Context context, String imageUrl) {
        Intent starter = new Intent(context, PersonalImagePreviewActivity.class);
        starter.putExtra(KEY_IMAGE_URL, imageUrl);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_image_preview_layout);
        ButterKnife.bind(this);
        activity = this;
        // Must run after ButterKnife.bind, because it configures mZoomImage, which is null until
        // binding.
        unsubscribeSubscriptions();
    }

    private void unsubscribeSubscriptions() {
        imageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        // Placeholder and error share one drawable. Integer.MIN_VALUE for both sizes is Glide's
        // original-size value, so the picture keeps full resolution for zooming.
        Glide.with(UiThreadUtils.getContext()).load(imageUrl).placeholder(R.drawable.news_list_holder).error(R.drawable.news_list_holder).dontAnimate().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.HIGH).into(mZoomImage);
        // The scale limits keep minimum, medium and maximum in rising order: 1, 2.5 and 6.
        mZoomImage.setMaximumScale(6);
        mZoomImage.setMediumScale((float) 2.5);
        mZoomImage.setMinimumScale(1);
        mZoomImage.setOnViewTapListener(this);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Finishes through supportFinishAfterTransition, so any shared-element return transition
        // runs instead of an abrupt finish.
        supportFinishAfterTransition();
    }

    @OnClick(R.id.image_save)
    public void onViewClicked() {
        ImageSaver.saveImage(activity, imageUrl);
    }
}
