/*
 * Drives a title navigation bar whose child views come from the layout that declares it, not from
 * its own inflation. onFinishInflate looks the children up by id, and every setter and getter then
 * acts on those cached views. The children form left, center and right groups: two left texts and
 * a left image, a center text, two right images, and two containers that can take new layout
 * params. Color setters differ in input: the two left text color setters take color resource ids,
 * while the center one takes a ready color value.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.util.ResourceUtil;
import com.pelroza.android.customviews.R;

/**
 * 通用的TITLe 导航
 * Desc: 通用的TITLe 导航
 */
public class CommonNavBarView extends RelativeLayout {

    private TextView leftImageText;
    private TextView leftTextToRight;
    private TextView centerText;

    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView rightImageToLeft;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    /**
     * The constructors only pass through to RelativeLayout, so no view field is set until
     * onFinishInflate. An instance built in code without inflated children keeps every field null.
     */
    public CommonNavBarView(Context context) {
        super(context);
    }

    public CommonNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonNavBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor preview the lookups are skipped and all fields stay null, so
        // setters must not run there.
        if (!isInEditMode()) {
            leftImageText = (TextView) findViewById(R.id.left_image_text);
            leftTextToRight = (TextView) findViewById(R.id.left_text_toright);

            leftImage = (ImageView) findViewById(R.id.left_image);
            rightImage = (ImageView) findViewById(R.id.right_image);
            rightImageToLeft = (ImageView) findViewById(R.id.right_image_toleft);

            centerText = (TextView) findViewById(R.id.center_text_with_center_image);

            leftContainer = (LinearLayout) findViewById(R.id.left);
            rightContainer = (LinearLayout) findViewById(R.id.right);
        }
        super.onFinishInflate();
    }


    /**
     * 设置左侧Logo 图片
     *
     * @param res
     */
    public void setLeftImageResource(@DrawableRes int res) {
        leftImage.setImageResource(res);
    }

    /**
     * 设置导航右图
     *
     * @param res
     */
    public void setRightImage(@DrawableRes int res) {
        // The right image is made visible whenever it is set, whereas setLeftImageResource leaves
        // visibility as it was.
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(res);
    }

    /**
     * 設置左側Container的佈局參數
     */
    public void setLeftContainerLayoutParams(RelativeLayout.LayoutParams params) {
        leftContainer.setLayoutParams(params);
    }

    public void setLeftImageTextLayoutParams(LinearLayout.LayoutParams params) {
        leftImageText.setLayoutParams(params);
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }

    /**
     * 获取左側Container
     */
    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public void setRightContainerLayoutParams(RelativeLayout.LayoutParams params) {
        rightContainer.setLayoutParams(params);
    }

    /**
     * 获得 右边的 图标 ImageView
     *
     * @return
     */
    public View getRightImage() {
        return rightImage;
    }

    /**
     * 设置右侧图片左边新加一个图片的资源id
     *
     * @param res
     */
    public void setRightImageToLeftResource(@DrawableRes int res) {
        // Like setRightImage, it shows the view as part of setting its image, so it appears even
        // if the layout hid it.
        rightImageToLeft.setVisibility(VISIBLE);
        rightImageToLeft.setImageResource(res);
    }

    /**
     * 获得 NavBar 右侧图片左边新加的 图标 ImageView
     *
     * @return
     */
    public View getRightImageToLeft() {
        return rightImageToLeft;
    }

    /**
     * 设置左侧Logo 文字的显示/隐藏
     *
     * @param visibility
     */
    public void setLeftImageTextVisible(Boolean visibility) {
        // A null Boolean throws NullPointerException on unboxing. False uses GONE, so the text
        // gives up its space instead of leaving a gap.
        leftImageText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * @return 返回的TextView
     */
    public TextView getLeftImageText() {
        return leftImageText;
    }

    /**
     * 设置左侧Logo 文字的颜色
     *
     * @param color
     */
    public void setLeftImageTextColor(@ColorRes int color) {
        // Takes a color resource id, resolved through ResourceUtil.getColor, unlike
        // setCenterTextColor, which takes a ready color value.
        leftImageText.setTextColor(ResourceUtil.getColor(color));
    }

    /**
     * 设置左侧文字的显示/隐藏
     *
     * @param visibility
     */
    public void setLeftTextVisible(Boolean visibility) {
        leftTextToRight.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左边文字内容并展示
     */
    public void setLeftTextToRight(int resId, OnClickListener listener) {
        // Both overloads show the text, set its content and replace its click listener in one
        // call; this one takes a string resource id, the next a literal string.
        leftTextToRight.setVisibility(View.VISIBLE);
        leftTextToRight.setText(resId);
        leftTextToRight.setOnClickListener(listener);
    }


    public void setLeftTextToRight(String content, OnClickListener listener) {
        leftTextToRight.setVisibility(View.VISIBLE);
        leftTextToRight.setText(content);
        leftTextToRight.setOnClickListener(listener);
    }

    /**
     * 设置左边文字颜色
     */
    public void setLeftTextToRightColor(@ColorRes int colorId) {
        // The color resource id is resolved through ResourceUtil.getColor, as in
        // setLeftImageTextColor.
        leftTextToRight.setTextColor(ResourceUtil.getColor(colorId));
    }

    /**
     * @return 文字是否显示出来了
     */
    public boolean isLeftTextToRightVisible() {
        // Only this view's own visibility flag is checked, so this can report true while an
        // ancestor is hidden.
        return leftTextToRight.getVisibility() == View.VISIBLE;
    }


    /**
     * 设置导航栏中心部分的内容
     *
     * @param centerTextResource
     */
    public void setCenterText(String centerTextResource) {
        // Unlike several left and right setters, the center text setters never change visibility.
        centerText.setText(centerTextResource);
    }

    /**
     * 设置导航栏中心部分的内容色
     *
     * @param color
     */
    public void setCenterTextColor(@ColorInt int color) {
        centerText.setTextColor(color);
    }


    /**
     * 设置导航栏中心部分的内容
     */
    public void setCenterText(int s) {
        centerText.setText(s);
    }

    public String getCenterText() {
        // The current text is converted to a plain String, so any styling spans are dropped.
        return centerText.getText().toString();
    }


}
