/*
 * Shows already-posted images full screen in a pager with a page counter, closes when an image is
 * tapped and saves the current image on request. The launcher passes the image list and start
 * position as extras; onCreate reads them and then builds the pager from them.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseActivity;
import com.zensalio.drug.ImageSaver;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.PreviewImagePagerDataProvider;

import java.util.ArrayList;

public class ImagePostedPreviewActivity extends BaseActivity implements ZoomImageView.OnViewTapListener {

    public static final String KEY_POSITION = "POSITION";
    public static final String KEY_IMAGES = "IMGS";

    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    @BindView(R.id.page_count)
    TextView mPageCount;

    private Integer position;
    ArrayList<String> images;
    Integer count;
    String currentImage;

    private ImagePostedPreviewActivity activity;

    /**
     * NEW_TASK lets a non-activity context, such as the application, start this screen.
     */
    public static void start(Context context, int position, ArrayList<String> images) {
        Intent intent = new Intent(context, ImagePostedPreviewActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putStringArrayListExtra(KEY_IMAGES, images);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_pic_preview_layout);
        ButterKnife.bind(this);
        activity = this;
        readIntentExtras();
        setupViewPager();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        supportFinishAfterTransition();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Defaults to the first image; images must be present, since its size is read right away.
        position = intent.getIntExtra(KEY_POSITION, 0);
        images = intent.getStringArrayListExtra(KEY_IMAGES);
        count = images.size();
    }

    private void setupViewPager() {
        PreviewImagePagerDataProvider.PostedImagePagerDataProvider adapter = PreviewImagePagerDataProvider.create(images, this);
        mViewpager.setAdapter(adapter);
        // Shown one-based: position 2 of 5 images gives 2 + 1 = 3, then "3/5"; the addition
        // happens before the string concatenation.
        mPageCount.setText(position + 1 + "/" + count);
        mViewpager.setCurrentItem(position);
        // The save button uses currentImage, so it must be set for the start page; get throws if
        // position is outside the list.
        currentImage = images.get(position);
        mViewpager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    @OnClick(R.id.save_image)
    public void onViewClicked() {
        ImageSaver.saveImage(activity, currentImage);
    }
}
