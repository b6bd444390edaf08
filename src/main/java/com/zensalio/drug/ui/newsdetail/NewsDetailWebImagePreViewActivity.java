/*
 * Shows one web image full screen with pinch zoom. start packs the URL into an Intent; onCreate
 * binds the views and then loads that URL with Glide into the zoom view. A tap on the image and a
 * click on the back button both end the screen through supportFinishAfterTransition.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.R;

public class NewsDetailWebImagePreViewActivity extends BaseActivity implements ZoomImageView.OnViewTapListener{
    public static final String KEY_IMAGE_URL = "IMAGE_URL";

    @BindView(R.id.img_news_detail_back)
    ImageView mImgNewsDetailBack;

    @BindView(R.id.image)
    ZoomImageView mZoomImage;

    public static void start(Context context, String imakeUrls){

        context.startActivity(createIntent(context,imakeUrls));
    }
    private static Intent createIntent(Context context,String imakeUrls){

        Intent intent = new Intent(context, NewsDetailWebImagePreViewActivity.class);
        intent.putExtra(KEY_IMAGE_URL,imakeUrls);
        // The web page's image bridge starts it from the web view's context, which is no Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_webview_image_show);

        // Binding must come before the loading step, which dereferences mZoomImage and
        // mImgNewsDetailBack.
        ButterKnife.bind(this);
        unsubscribeSubscriptions();

    }
    private void unsubscribeSubscriptions() {

        String imgurl = getIntent().getStringExtra(KEY_IMAGE_URL);

        // Placeholder and error share one drawable, and dontAnimate shows the result without a
        // cross-fade. Integer.MIN_VALUE on both axes is Glide's original-size value, so the
        // full-resolution image is kept for zooming.
        Glide.with(UiThreadUtils.getContext()).load(imgurl).placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder).dontAnimate()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.HIGH)
                .into(mZoomImage);
        // The zoom steps rise 1 < 2.5 < 6.
        mZoomImage.setMaximumScale(6);
        mZoomImage.setMediumScale(2.5f);
        mZoomImage.setMinimumScale(1f);
        mZoomImage.setOnViewTapListener(this);

        mImgNewsDetailBack.setOnClickListener(ImagePreviewClickListener.create(this));

    }

    // Invoked by the back button's click listener.
    static void finishOnBackClick(NewsDetailWebImagePreViewActivity activity, View view) {
        activity.supportFinishAfterTransition();
    }

    /**
     * Any tap on the image closes the screen the same way the back button does.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        supportFinishAfterTransition();
    }
}
