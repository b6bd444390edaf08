/*
 * Title bar that wraps left, right and center child views and two side containers, all found by id
 * in onFinishInflate. Its setters write into those children and switch visibility so that the
 * right side shows either text or an image. The lookups run only outside edit mode, so the setters
 * and getCenterText need the inflated layout to contain those ids and must run after
 * onFinishInflate.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;
import com.pelroza.android.customviews.R;

public class AppBar extends RelativeLayout {
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private ImageView    leftImage;
    private ImageView    rightImage;
    private TextView     leftText;

    private TextView rightText;
    private TextView centerText;

    public AppBar(Context context) {
        super(context);
    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setRightText(String rightText) {
        // Showing right text hides the right image, and setRightImage does the reverse, so
        // whichever was called last is shown.
        this.rightText.setText(rightText);
        this.rightText.setVisibility(VISIBLE);

        this.rightImage.setVisibility(GONE);
    }

    public View getRightTextView() {
        return rightText;
    }

    public void setRightText(int rightTextId) {
        // The resource id is resolved through UiThreadUtils.getString and then handled as a plain
        // string.
        setRightText(UiThreadUtils.getString(rightTextId));
    }

    public void setLeftText(String leftText) {
        this.leftText.setText(leftText);

        // This also makes the left image visible, even if setLeftImage was never called.
        this.leftImage.setVisibility(VISIBLE);
        this.leftText.setVisibility(VISIBLE);
    }

    public View getLeftTextView() {
        return leftText;
    }

    public void setLeftText(int leftTextId) {
        setLeftText(UiThreadUtils.getString(leftTextId));
    }

    public void setRightImage(@DrawableRes int imageId) {
        this.rightImage.setImageResource(imageId);

        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
    }

    public View getRightImageView() {
        return rightImage;
    }

    public void setLeftImage(@DrawableRes int imageId) {
        // Only the drawable changes; the left image keeps its current visibility.
        this.leftImage.setImageResource(imageId);

    }

    public View getLeftImageView() {
        return leftImage;
    }

    @Override protected void onFinishInflate() {
        if (!isInEditMode()) {

            this.leftImage = (ImageView) findViewById(R.id.left_image);
            this.rightImage = (ImageView) findViewById(R.id.right_image);
            this.rightText = (TextView) findViewById(R.id.right_text);
            this.centerText = (TextView) findViewById(R.id.center_text_with_center_image);

            this.leftText = (TextView) findViewById(R.id.left_text);

            this.leftContainer = (LinearLayout) findViewById(R.id.left);
            this.rightContainer = (LinearLayout) findViewById(R.id.right);
        }

        super.onFinishInflate();
    }

    public void setCenterText(String centerText) {
        this.centerText.setText(centerText);
    }

    public void setCenterText(int centerTextId) {
        // Unlike setRightText(int), this passes the resource id straight to TextView.setText.
        this.centerText.setText(centerTextId);
    }

    public String getCenterText() {
        // centerText is null before inflation or in edit mode, so calling this then throws.
        return this.centerText.getText().toString();
    }

    public void hideLeftContainer() {
        // Does nothing while the container is still null, before inflation or in edit mode.
        if (leftContainer != null) {
            // INVISIBLE keeps the container's space in the layout, and disabling it affects the
            // container itself; no method here makes it visible again.
            leftContainer.setVisibility(View.INVISIBLE);
            leftContainer.setEnabled(false);
        }
    }

    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }
}
