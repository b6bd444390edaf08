/*
 * Shows the media part of a circle list item: one picture in a square, landscape or portrait image
 * view, and for forwarded circles the original author's text inside a highlighted box. bind checks
 * whether the circle is a forward. bindImages then picks the image view from the stored width and
 * height and loads the first image, while setForwardText fills the text and records whether any
 * was shown. Those two flags decide whether the box is visible at all, and the forward flag
 * decides its background and margins. Clicks on the box and the image are wired on each bind, to
 * different subscribers depending on the case.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.SquareImageView;
import com.android.customviews.percent.PercentFrameLayout;
import com.android.imageselecter.util.ImageUtil;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.activity.ImagePostedPreviewActivity;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class AdapterSingleItemView extends RelativeLayout {

    /**
     * The three values are 0, 1 and 2; any other value read by getCurrentImageView falls into the
     * square branch.
     */
    public static final int ORIENTATION_SQUARE = 0;
    public static final int ORIENTATION_HORIZONTAL = ORIENTATION_SQUARE + 1;
    public static final int ORIENTATION_VERTICAL = ORIENTATION_HORIZONTAL + 1;

    @IntDef({ORIENTATION_HORIZONTAL, ORIENTATION_SQUARE, ORIENTATION_VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }

    private static final String MEMBER_LINK_FORMAT = "&nbsp;<member id=%s>@%s</member>&nbsp;";

    @BindView(R.id.iv_pic_square)
    SquareImageView mIvPicSquare;
    @BindView(R.id.iv_pic_horizontal)
    ImageView mIvPicHorizontal;
    @BindView(R.id.iv_pic_vertical)
    ImageView mIvPicVertical;
    @BindView(R.id.percentFrame)
    PercentFrameLayout mPercentFrame;
    @BindView(R.id.forward_content_text)
    CircleCommentLinkTextView mForwardContentText;
    @BindView(R.id.forward_content)
    LinearLayout mForwardContent;
    @BindView(R.id.inner_view)
    LinearLayoutCompat mInnerView;
    Context context;
    /**
     * Set by bindImages and setForwardText; bind hides the whole box when both are false.
     */
    private boolean hasImages;
    private boolean hasForwardText;
    boolean selectable;
    @Orientation
    private int orientation = ORIENTATION_SQUARE;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public AdapterSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdapterSingleItemView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public AdapterSingleItemView(Context context) {
        this(context, null);
    }

    public AdapterSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_sigle_pic, this);
        ButterKnife.bind(this, view);
        initViews();
    }

    private void initViews() {
    }

    /**
     * Also shows the chosen view and hides the other two, so at most one image view is visible
     * after each call.
     */
    private ImageView getCurrentImageView() {
        ImageView imageView;
        if (orientation == ORIENTATION_HORIZONTAL) {
            mIvPicHorizontal.setVisibility(VISIBLE);
            mIvPicVertical.setVisibility(GONE);
            mIvPicSquare.setVisibility(GONE);
            imageView = mIvPicHorizontal;
        } else if (orientation == ORIENTATION_VERTICAL) {
            mIvPicHorizontal.setVisibility(GONE);
            mIvPicVertical.setVisibility(VISIBLE);
            mIvPicSquare.setVisibility(GONE);
            imageView = mIvPicVertical;
        } else {
            mIvPicHorizontal.setVisibility(GONE);
            mIvPicVertical.setVisibility(GONE);
            mIvPicSquare.setVisibility(VISIBLE);
            imageView = mIvPicSquare;
        }
        return imageView;
    }

    /**
     * Null or empty text hides the view and clears hasForwardText.
     */
    private void setForwardText(String content) {
        if (!TextUtils.isEmpty(content)) {
            hasForwardText = true;
            mForwardContentText.setVisibility(VISIBLE);
            mForwardContentText.setText(content);
        } else {
            hasForwardText = false;
            mForwardContentText.setVisibility(GONE);
        }
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    /**
     * A forward gets the touchable background, selected state and dp margins around the inner
     * content; a plain circle gets a transparent, unselected box with zero margins.
     */
    private void setForwardBackground(boolean isForward) {
        if (isForward) {
            mForwardContent.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.touchable_background_circle_child_item));
            mForwardContent.setSelected(true);
            ScreenUtil.setMarginsDp(mInnerView, 10, 8, 10, 8);
        } else {
            mForwardContent.setBackgroundColor(Color.TRANSPARENT);
            mForwardContent.setSelected(false);
            ScreenUtil.setMarginsDp(mInnerView, 0, 0, 0, 0);
        }
    }

    private void setImageClickListener(OnImageClickListener listener) {
        ImageView image = getCurrentImageView();
        // Setting a listener replaces any earlier one on the same image view.
        image.setOnClickListener(ItemViewOnClickListener.create(listener));
    }

    /**
     * Always reports position 0, matching the single picture shown.
     */
    static void notifyImageClick(OnImageClickListener listener, View view) {
        if (listener != null) {
            listener.onImageClick(view, 0);
        }
    }

    /**
     * Written in bind only when a forwarded original exists: true when that original is shown,
     * false when it is marked hidden. Plain circles and forwards without an original keep the
     * previous value.
     */
    private boolean forwardShown = true;

    public void bind(CircleBean circle) {
        if (circle == null) {
            return;
        }
        // For a forward, images and text come from the original in mWeiBoSolrEntity; a plain
        // circle uses its own images and gets no text.
        boolean forward = circle.isForward();
        if (forward) {
            CircleBean forwardCircle = circle.mWeiBoSolrEntity;
            // A forward with no original post shows neither images nor text, so its container
            // is hidden.
            bindImages(forwardCircle);
            if (forwardCircle != null) {
                // When isShow is false, the deleted-notice string replaces the text and a
                // different subscriber receives box clicks.
                if (forwardCircle.isShow()) {
                    forwardShown = true;
                    String content = forwardCircle.content;
                    content = String.format(MEMBER_LINK_FORMAT,
                            forwardCircle.mMemberId,
                            forwardCircle.getName()) + ":" + content;
                    setForwardText(content);

                    //点击转发详情进行详情的展示
                    ViewClickObservables.clicks(mForwardContent)
                            .subscribe(new CircleDetailSubscriber(this, forwardCircle));
                } else {
                    forwardShown = false;
                    String deletedString = UiThreadUtils.getString(R.string.circle_comment_has_deleted);
                    setForwardText(deletedString);

                    ViewClickObservables.clicks(mForwardContent)
                            .subscribe(new LoginToastSubscriber(this, deletedString));
                }
            } else {
                // A forward with no original gets empty text and no new box click subscription.
                setForwardText("");
            }
        } else {
            bindImages(circle);
            setForwardText("");

            // Only the plain-circle branch subscribes the box to a handler holding the circle
            // itself.
            ViewClickObservables.clicks(mForwardContent)
                    .subscribe(new OpenCircleDetailSubscriber(this, circle));
        }

        // Example: a plain circle without images has neither text nor images, so the box is GONE.
        // A forward of a hidden original stays visible because its notice text counts as text.
        mForwardContent.setVisibility(!hasForwardText && !hasImages ? GONE : VISIBLE);
        setForwardBackground(forward);
    }

    /**
     * A null circle hides the frame. updateOrientation must run before getCurrentImageView so the
     * chosen view matches the picture's shape. Only the first URL is loaded, but the whole list
     * goes to the click callback.
     */
    private void bindImages(CircleBean circle) {
        if (circle == null) {
            mPercentFrame.setVisibility(GONE);
            hasImages = false;
            return;
        }

        final ArrayList<String> images = circle.getImages();
        updateOrientation(circle);

        if (images.isEmpty()) {
            mPercentFrame.setVisibility(GONE);
            hasImages = false;
        } else {
            mPercentFrame.setVisibility(View.VISIBLE);
            hasImages = true;
            final ImageView imageView = getCurrentImageView();
            String urll = images.get(0);
            ImageUtil.displayPath(context, urll, imageView);
            setImageClickListener(ItemViewClickCallback.create(this, images));
        }
    }

    /**
     * Opens the preview at the given position with the whole list; an empty list opens nothing.
     */
    static void notifyImageClickAt(AdapterSingleItemView itemView, ArrayList<String> images, View view, int position) {
        if (images.size() > 0) {
            ImagePostedPreviewActivity.start(itemView.context, position, images);
        }
    }

    /**
     * 通过比较图片的高度和宽度来判断图片的显示方向
     */
    private void updateOrientation(CircleBean circle) {
        // Missing sizes count as 0. Width "800" and height "600" give horizontal; width "300" and
        // height "500" give vertical; both empty give 0 == 0 and square.
        String mImgHeightHorizontal = circle.mImgHeight;
        String mImgWidthHorizontal = circle.mImgWidth;
        int height = TextUtils.isEmpty(mImgHeightHorizontal) ? 0 : Utility.parseIntOrDefault(mImgHeightHorizontal);
        int width = TextUtils.isEmpty(mImgWidthHorizontal) ? 0 : Utility.parseIntOrDefault(mImgWidthHorizontal);
        if (width == height) {
            orientation = ORIENTATION_SQUARE;
        } else if (width > height) {
            orientation = ORIENTATION_HORIZONTAL;
        } else {
            orientation = ORIENTATION_VERTICAL;
        }
    }

    /**
     * Returns early when the text is empty or forwardShown is false, so the deleted notice is not
     * made selectable.
     */
    public void setContentSelectable(boolean selectable) {
        if (mForwardContentText == null
                || TextUtils.isEmpty(mForwardContentText.getText())
                || !forwardShown)
            return;

        mForwardContentText.setTextIsSelectable(selectable);
    }

    /**
     * Receives the clicked view and a position; notifyImageClick always passes 0.
     */
    interface OnImageClickListener {

        void onImageClick(View view, int position);
    }
}
