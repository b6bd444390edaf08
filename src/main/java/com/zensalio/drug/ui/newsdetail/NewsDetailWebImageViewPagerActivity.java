/*
 * Pages through a list of web images. start puts the list and a start index into the Intent, and
 * onCreate reads them into fields. setupViewPager then hands the list to ImagePagerAdapter, shows
 * an "n/total" label and jumps to the start page. Reading the extras must come before
 * setupViewPager, which uses position, imageUrls and totalCount. A tap on an image or on the back
 * button finishes the screen.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseActivity;
import com.zensalio.drug.R;

import java.util.ArrayList;

public class NewsDetailWebImageViewPagerActivity extends BaseActivity implements ZoomImageView.OnViewTapListener{

    public static final String KEY_POSITION = "POSITION";
    public static final String KEY_IMAGES = "IMGS";

    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;

    @BindView(R.id.img_news_detail_back)
    ImageView mImgNewsDetailBack;

    @BindView(R.id.page_count)
    TextView mPageCount;

    private Integer position;
    private ArrayList<String> imageUrls;
    Integer totalCount;


    @Override
    public void onViewTap(View view, float x, float y) {
        supportFinishAfterTransition();
    }

    public static void start(Context context, int position, ArrayList<String> imges) {
        Intent intent = new Intent(context, NewsDetailWebImageViewPagerActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putStringArrayListExtra(KEY_IMAGES, imges);
        // Lets a context that is not an Activity start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_pic_preview_layout);

        ButterKnife.bind(this);
        unsubscribeSubscriptions();
        setupViewPager();

        mImgNewsDetailBack.setOnClickListener(ImageViewPagerClickListener.create(this));

    }

    // Invoked by the back button's click listener.
    static void finishOnBackClick(NewsDetailWebImageViewPagerActivity activity, View view) {
        activity.supportFinishAfterTransition();
    }

    private void unsubscribeSubscriptions() {
        Intent intent = getIntent();
        // A missing position defaults to 0, the first page.
        position = intent.getIntExtra(KEY_POSITION, 0);
        imageUrls = intent.getStringArrayListExtra(KEY_IMAGES);
        totalCount = imageUrls.size();
    }

    private void setupViewPager() {
        mViewpager.setAdapter(new ImagePagerAdapter(imageUrls, this));
        // position + 1 is added as numbers before the string is joined, so index 0 of 5 images
        // reads "1/5".
        mPageCount.setText(position + 1 + "/" + totalCount);
        // The change listener is added after this jump, so the jump does not reach it; that is why
        // the label above is set by hand.
        mViewpager.setCurrentItem(position);
        mViewpager.addOnPageChangeListener(new PageChangeListener(this));
    }
}
