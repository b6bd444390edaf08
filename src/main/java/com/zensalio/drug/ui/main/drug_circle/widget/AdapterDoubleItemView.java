/*
 * Feed item body that shows up to six images and, for a forwarded post, the original's text inside
 * a framed panel. bindCircle picks what to show: the original entity of a visible forward, only a
 * deleted notice for a hidden forward, or the item itself. bindImages records imageCount, which
 * getImageView and the slot click handlers use to map list indexes onto the six image views. Click
 * listeners and the panel's click subscriber are built anew on every bind with the current image
 * list and item.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;
import com.android.imageselecter.util.ImageUtil;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.activity.ImagePostedPreviewActivity;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;
import java.util.List;

public class AdapterDoubleItemView extends LinearLayoutCompat {


    private static final String FORMAT_MEMBER_AT = "&nbsp;<member id=%s>@%s</member>&nbsp;";

    @BindView(R.id.iv_pic1)
    ImageView mIvPic1;
    @BindView(R.id.forward_content_text)
    CircleCommentLinkTextView mForwardContentText;
    @BindView(R.id.iv_pic5)
    ImageView mIvPic5;
    @BindView(R.id.iv_pic4)
    ImageView mIvPic4;
    @BindView(R.id.forward_content)
    LinearLayout mForwardContent;
    @BindView(R.id.iv_pic2)
    ImageView mIvPic2;
    @BindView(R.id.iv_pic3)
    ImageView mIvPic3;
    @BindView(R.id.iv_pic6)
    ImageView mIvPic6;
    @BindView(R.id.inner_view)
    LinearLayoutCompat mInnerView;
    @BindView(R.id.two_colum_view)
    LinearLayoutCompat mTwoColumView;
    /**
     * Cached from getContext() in initView; used to load images, read resources and start the
     * preview.
     */
    Context context;

    boolean selectable;
    /**
     * Size of the last bound image list, 0 before any bind; it decides which view shows the third
     * and fourth images.
     */
    int imageCount;
    /**
     * True only while a visible forward is bound; setTextIsSelectable checks it.
     */
    private boolean forwardShown;

    public AdapterDoubleItemView(Context context){
        this(context, null);
    }

    public AdapterDoubleItemView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public AdapterDoubleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.item_circle_double_pic, this);
        ButterKnife.bind(this, mView);
    }

    /**
     * Slot mapping: with four images, indexes 0 to 3 go to pic1, pic2, pic4 and pic5, leaving pic3
     * hidden; otherwise index i goes to pic i+1. An index outside 0 to 5 returns null. The chosen
     * view is made visible here, before any image is loaded.
     */
    private ImageView getImageView(int index) {
        ImageView mImageView = null;
        if (index == 0) {
            mImageView = mIvPic1;
        } else if (index == 1) {
            mImageView = mIvPic2;
        } else if (index == 2) {
            if (imageCount == 4) {
                mImageView = mIvPic4;
            } else {
                mImageView = mIvPic3;
            }
        } else if (index == 3) {
            if (imageCount == 4) {
                mImageView = mIvPic5;
            } else {
                mImageView = mIvPic4;
            }
        } else if (index == 4) {
            mImageView = mIvPic5;
        } else if (index == 5) {
            mImageView = mIvPic6;
        }

        if (mImageView != null) {
            mImageView.setVisibility(VISIBLE);
        }
        return mImageView;
    }

    private void showImages(List<String> imageList) {
        List<String> marquees;
        // Keeps only the first six entries; subList is a view of the original list, not a copy.
        if(imageList.size() > 6){
            marquees = imageList.subList(0, 6);
        } else{
            marquees = imageList;
        }


        int imgListSize = marquees.size();
        for (int i = 0; i < imgListSize; i++) {
            ImageView imageImageView = getImageView(i);
            if (imageImageView != null) {
                String url = getImageUrl(marquees, i);
                // An empty or missing url leaves the slot visible but loads nothing into it.
                if(!TextUtils.isEmpty(url)){
                    ImageUtil.displayPath(context, url, imageImageView);
                }
            }
        }
    }

    private String getImageUrl(List<String> imgList, int position) {
        String imgUrl = null;
        // Any exception from get, such as an index out of range, leaves null, which the caller
        // treats as an empty url.
        try {
            imgUrl = imgList.get(position);
        } catch (Exception e) {
        }
        return imgUrl;
    }

    private void showForwardContent(String content) {
        // Empty or null text hides the text view, which is how ordinary posts clear it.
        if (!TextUtils.isEmpty(content)) {
            mForwardContentText.setVisibility(VISIBLE);
            mForwardContentText.setText(content);
        } else {
            mForwardContentText.setVisibility(GONE);
        }
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    private void applyForwardStyle(boolean forward) {
        // A forward gets the framed background, the selected state and 10/8/10/8 dp margins on the
        // inner view; otherwise the background is transparent and the margins are zero. A recycled
        // view therefore never keeps the other style.
        if (forward) {
            mForwardContent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.touchable_background_circle_child_item));
            mForwardContent.setSelected(true);
            ScreenUtil.setMarginsDp(mInnerView, 10, 8, 10, 8);
        } else {
            mForwardContent.setBackgroundColor(Color.TRANSPARENT);
            mForwardContent.setSelected(false);
            ScreenUtil.setMarginsDp(mInnerView, 0, 0, 0, 0);
        }
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Each of the six slots gets a new listener built over the same clickListener; pic4 and pic5
     * also receive this view, because the image they show depends on imageCount.
     */
    private void bindImageClicks(ImageClickListener clickListener) {

        mIvPic1.setOnClickListener(DoubleItemImageClickListener.create(clickListener));
        mIvPic2.setOnClickListener(DoubleItemTextClickListener.create(clickListener));
        mIvPic3.setOnClickListener(DoubleItemActionClickListener.create(clickListener));
        // 四张图时第三、四张分别显示在 mIvPic4、mIvPic5
        mIvPic4.setOnClickListener(DoubleItemHoldClickListener.create(this, clickListener));
        mIvPic5.setOnClickListener(DoubleItemTapClickListener.create(this, clickListener));
        mIvPic6.setOnClickListener(DoubleItemExtraClickListener.create(clickListener));

    }

    /** A fixed slot: reports its index in the image list. */
    static void notifyImageClick(ImageClickListener clickListener, View view, int index) {
        if (clickListener != null) {
            clickListener.onImageClick(view, index);
        }
    }

    /**
     * Example: with four images pic4 shows the list's third image, so it reports index 2; with
     * five or six images it shows the fourth and reports 3.
     */
    final void onFourthSlotClick(ImageClickListener clickListener, View view) {
        if (clickListener != null) {
            if (imageCount == 4) {
                clickListener.onImageClick(view, 2);
            } else {
                clickListener.onImageClick(view, 3);
            }
        }
    }

    /**
     * Same remapping for pic5: index 3 with four images, otherwise 4.
     */
    final void onFifthSlotClick(ImageClickListener clickListener, View view) {
        if (imageCount == 4) {
            clickListener.onImageClick(view, 3);
        } else {
            clickListener.onImageClick(view, 4);
        }
    }


    public void bindCircle (CircleBean item){
        // A null item leaves the view unchanged.
        if (item != null) {
            boolean isForward = item.isForward();
            if (isForward) {
                CircleBean mWeiBoSolrEntity = item.mWeiBoSolrEntity;
                // If a forward has no original entity, its text, images and listener stay as the
                // previous bind left them, and only the forward style below is applied.
                if (mWeiBoSolrEntity != null) {
                    if (mWeiBoSolrEntity.isShow()) {
                        forwardShown = true;

                        bindImages(mWeiBoSolrEntity);

                        String forwardContent = mWeiBoSolrEntity.content;
                        // The forward text is the formatted member tag, then ":", then the
                        // original's content.
                        showForwardContent(String.format(FORMAT_MEMBER_AT, mWeiBoSolrEntity.mMemberId, mWeiBoSolrEntity.getName()) + ":" + forwardContent);

                        ViewClickObservables.clicks(mForwardContent).subscribe(new DoubleItemDetailSubscriber(this, mWeiBoSolrEntity));

                    } else {
                        // A hidden forward shows the deleted notice and hides images instead of rebinding them.
                        forwardShown = false;
                        hideAllImages();

                        String message = ResourceUtil.getString(R.string.circle_comment_has_deleted);
                        showForwardContent(message);
                        // Clicking the panel of a deleted forward passes the notice text to its
                        // subscriber, not an entity.
                        ViewClickObservables.clicks(mForwardContent).subscribe(new DoubleItemLoginToastSubscriber(this, message));

                    }
                }
            } else {
                forwardShown = false;

                bindImages(item);

                // An empty string hides the forward text view for an ordinary post.
                showForwardContent("");
                ViewClickObservables.clicks(mForwardContent).subscribe(new DoubleItemLoginDetailSubscriber(this, item));

            }
            // Runs for every non-null item, after the content branch.
            applyForwardStyle(isForward);
        }
    }

    private void bindImages(CircleBean item) {

        // Hiding first clears slots left visible by an earlier, larger image list; showImages then
        // shows only the slots it fills.
        hideAllImages();

        ArrayList<String> imageList = item.getImages();

        imageCount = imageList.size();
        // Example: 3 images sets the second row GONE; 4 sets it VISIBLE.
        mTwoColumView.setVisibility((imageCount <= 3 ? GONE : VISIBLE));

        showImages(imageList);
        bindImageClicks(DoubleItemSelectionListener.create(this, imageList));

    }

    /**
     * Does nothing when the last bound list was empty; otherwise opens the preview at index with
     * the whole list.
     */
    final void openPreview(ArrayList<String> imageList, View view, int index) {
        if (imageCount > 0) {
            ImagePostedPreviewActivity.start(context, index, imageList);
        }
    }

    private void hideAllImages() {
        mIvPic1.setVisibility(GONE);
        mIvPic2.setVisibility(GONE);
        mIvPic3.setVisibility(GONE);
        mIvPic4.setVisibility(GONE);
        mIvPic5.setVisibility(GONE);
        mIvPic6.setVisibility(GONE);
    }

    /**
     * Only a visible forward with non-empty text has its selectability changed; deleted notices
     * and ordinary posts are left as they are.
     */
    public void setTextIsSelectable(boolean selectable) {

        if (mForwardContentText != null && !TextUtils.isEmpty(mForwardContentText.getText())) {
            if(forwardShown){
                mForwardContentText.setTextIsSelectable(selectable);
            }
        }

    }


    /**
     * Callback for a tap on an image slot. It receives the tapped view and the image's index in
     * the bound list, after the four-image remapping.
     */
    interface ImageClickListener {

        void onImageClick(View imageView, int index);

    }


}
