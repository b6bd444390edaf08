/*
 * A title bar layout whose child views come from its inflated XML. onFinishInflate looks up the
 * left, center and right image and text views and the toolbar once. The public setters then fill
 * in text, images and click listeners for each slot and switch the views between visible and gone.
 * The setters use the looked-up fields directly, so they need inflation to have finished.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.drug.R;

public class CommonNavBarView extends RelativeLayout {

    private ImageView leftImage;
    private TextView leftImageText;

    private TextView centerText;
    private ImageView centerImage;

    private ImageView rightImage;
    private TextView rightText;

    private TextView leftText;

    /**
     * Kept from the constructor so the image setters can resolve drawable resource ids.
     */
    private Context context;
    private Toolbar toolbar;

    public CommonNavBarView(Context context) {
        this(context, null);
    }

    public CommonNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor preview the lookups are skipped and every view field stays null.
        if (!isInEditMode()) {
            leftImage = (ImageView) findViewById(R.id.left_image);
            leftImageText = (TextView) findViewById(R.id.left_image_text);
            leftText = (TextView) findViewById(R.id.left_text_with_left_image);

            centerImage = (ImageView) findViewById(R.id.center_image_with_center_text);
            centerText = (TextView) findViewById(R.id.center_text_with_center_image);

            rightImage = (ImageView) findViewById(R.id.right_image);
            rightText = (TextView) findViewById(R.id.right_text);

            toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        }

        super.onFinishInflate();
    }

    public Toolbar getToolbar(){
        return toolbar;
    }
    /**
     * 左边图片
     *
     * @param listener
     */
    public void setLeftClickListener(OnClickListener listener) {
        // A non-null listener shows the image and its caption together and attaches the same
        // listener to both. Null hides both but leaves any earlier listener attached.
        if (listener != null) {
            leftImage.setVisibility(VISIBLE);
            leftImageText.setVisibility(View.VISIBLE);
            leftImageText.setOnClickListener(listener);
            leftImage.setOnClickListener(listener);
        } else {
            leftImage.setVisibility(View.GONE);
            leftImageText.setVisibility(View.GONE);
        }
    }


    /**
     * 左边文字
     *
     * @param text
     * @param clickListener
     */
    public void setLeftText(String text, OnClickListener clickListener) {
        // The text view is shown whatever the text is. A null listener clears the one set before.
        leftText.setText(text);
        leftText.setOnClickListener(clickListener);
        leftText.setVisibility(VISIBLE);
    }

    public void setCenterText(CharSequence text) {
        centerText.setVisibility(View.VISIBLE);
        centerText.setText(text);
    }

    public String getCenterText() {
        return (String) centerText.getText();
    }

    public void setCenterImage(int imgResId) {
        // Resource id 0 means no image. The view is hidden and keeps its previous drawable.
        if (imgResId == 0) {
            centerImage.setVisibility(View.GONE);
        } else {
            centerImage.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(imgResId);
            centerImage.setImageDrawable(drawable);
        }

    }


    public void setRightText(String text, OnClickListener clickListener) {
        rightText.setText(text);
        rightText.setOnClickListener(clickListener);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int imgResId, OnClickListener clickListener) {
        // Id 0 hides the image and leaves its drawable and listener as they were. Any other id
        // shows the image and replaces the listener, even with null.
        if (imgResId == 0) {
            rightImage.setVisibility(View.GONE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(imgResId);
            rightImage.setImageDrawable(drawable);
            rightImage.setOnClickListener(clickListener);
        }
    }


    public void setCenterContent(Object centerText, int centerImageResId, int rightImageResId,
                                 OnClickListener rightImageClickListener) {
        // The title may be a string resource id (an Integer, looked up here) or a literal String.
        // Any other type, null included, leaves the current title as it is. Both image ids then go
        // through the setters above, so setCenterContent(R.string.x, 0, 0, null) shows only the
        // title and hides both images.
        if (centerText instanceof Integer) {
            setCenterText(getResources().getString(((Integer) centerText).intValue()));
        } else if (centerText instanceof String) {
            setCenterText((String) centerText);
        }

        setCenterImage(centerImageResId);
        setRightImage(rightImageResId, rightImageClickListener);
    }

    /**
     * Only visibility changes here; the drawable and the click listener stay as they are.
     */
    public void setRightImageVisible(boolean visible) {
        if (visible) {
            rightImage.setVisibility(VISIBLE);
        } else {
            rightImage.setVisibility(GONE);
        }
    }
}
