/*
 * Shows one comment image full screen with zoom, in one of two modes chosen by the KEY_CAN_DELETE
 * extra. In delete mode the img_news_detail_share button is shown, and clicking it finishes with
 * RESULT_OK through finishWithDeleteResult. Otherwise the save button is shown, and clicking it
 * hands the URL to ImageSaver. A tap on the image or a click on back finishes without setting a
 * result. Callers can build the Intent with getIntent or start the screen directly with start.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class YDCommentImagePreviewActivity extends BaseActivity implements ZoomImageView.OnViewTapListener{

    @BindView(R.id.img_news_detail_back)
    ImageView mImgNewsDetailBack;
    @BindView(R.id.img_news_detail_share)
    ImageView mImgNewsDetailShare;
    @BindView(R.id.image)
    ZoomImageView mZoomImage;

    public static final String KEY_IMAGE_URL = "IMAGE_URL";
    public static final String KEY_CAN_DELETE = "CAN_DELETE";
    @BindView(R.id.image_save)
    ImageView mImageSave;

    private String imageUrl;
    /**
     * Holds this same activity, set in onCreate, for use by the save click.
     */
    private YDCommentImagePreviewActivity activity;


    public static void start(Context context, String imageUrls) {
        // Always view mode: delete is false, so the save button shows.
        context.startActivity(getIntent(context, imageUrls, false));
    }

    /**
     * This static overload has a different signature from Activity.getIntent(), so the no-argument
     * calls in unsubscribeSubscriptions still read the Intent this screen was started with.
     */
    public static Intent getIntent(Context context, String imageUrls,boolean isDelete) {
        Intent intent = new Intent(context, YDCommentImagePreviewActivity.class);
        intent.putExtra(KEY_IMAGE_URL, imageUrls);
        intent.putExtra(KEY_CAN_DELETE,isDelete);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_image_popup_layout);

        ButterKnife.bind(this);
        activity = this;
        unsubscribeSubscriptions();

    }

    private void unsubscribeSubscriptions() {

        imageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        // A missing flag means view mode.
        boolean delete = getIntent().getBooleanExtra(KEY_CAN_DELETE, false);


        Glide.with(UiThreadUtils.getContext()).load(imageUrl).placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder).dontAnimate()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.HIGH)
                .into(mZoomImage);
        mZoomImage.setMaximumScale(6);
        mZoomImage.setMediumScale(2.5f);
        mZoomImage.setMinimumScale(1f);
        mZoomImage.setOnViewTapListener(this);

        mImgNewsDetailBack.setOnClickListener(CommentImagePreviewClickListener.create(this));

        // The two buttons are exclusive. Delete mode hides save; view mode hides the share-id
        // button and attaches no click listener to it here.
        if(delete){
            mImgNewsDetailShare.setVisibility(View.VISIBLE);
            mImageSave.setVisibility(View.GONE);
            mImgNewsDetailShare.setOnClickListener(CommentImagePreviewCloseListener.create(this));
        }else {
            mImgNewsDetailShare.setVisibility(View.GONE);
            mImageSave.setVisibility(View.VISIBLE);
        }

    }

    // Invoked by the back button's click listener.
    static void finishOnBackClick(YDCommentImagePreviewActivity activity, View view) {
        activity.supportFinishAfterTransition();
    }

    // Invoked by the delete button's click listener; reports the deletion to the caller.
    static void finishWithDeleteResult(YDCommentImagePreviewActivity activity, View view) {
        activity.setResult(RESULT_OK);
        activity.supportFinishAfterTransition();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        supportFinishAfterTransition();
    }

    /**
     * Saves the URL read from the Intent, using the activity stored in onCreate.
     */
    @OnClick(R.id.image_save)
    public void onViewClicked() {
        ImageSaver.saveImage(activity,imageUrl);
    }
}
