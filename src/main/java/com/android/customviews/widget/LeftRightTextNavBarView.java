/*
 * Runs a navigation bar with a text on each side and a title in the middle, taking its three
 * TextViews from the layout that declares it once inflation finishes. Each side text is made
 * visible whenever its content is set, from either a string resource id or a literal string. The
 * center text keeps whatever visibility the layout gave it.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

/**
 * 左右都是文字的导航条
 * Desc: 左右都是文字的导航条,中间也有文字
 */
public class LeftRightTextNavBarView extends RelativeLayout {

    //取消
    private TextView cancelText;

    //发送
    private TextView sendText;

    //中间文本按钮
    private TextView centerText;


    public LeftRightTextNavBarView(Context context) {
        super(context);
    }

    public LeftRightTextNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRightTextNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftRightTextNavBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor preview the lookups are skipped and the three fields stay null, so
        // setters are meant to run only on an inflated bar.
        if (!isInEditMode()) {
            centerText = (TextView) findViewById(R.id.center_text_with_center_image);
            cancelText = (TextView) findViewById(R.id.post_cancel);
            sendText = (TextView) findViewById(R.id.post_send);
        }
        super.onFinishInflate();
    }


    public void setCancelText(int cancelTextId) {
        cancelText.setVisibility(VISIBLE);
        cancelText.setText(cancelTextId);
    }

    /**
     * The String overload mirrors the resource-id one: both force the text visible before setting
     * it.
     */
    public void setCancelText(String cancelTextId) {
        cancelText.setVisibility(VISIBLE);
        cancelText.setText(cancelTextId);
    }

    public TextView getCancelText() {
        return cancelText;
    }


    public void setSendText(String text) {
        sendText.setVisibility(VISIBLE);
        sendText.setText(text);
    }

    public void setSendText(int sendTextId) {
        sendText.setVisibility(VISIBLE);
        sendText.setText(sendTextId);
    }

    public TextView getSendText() {
        return sendText;
    }


    /**
     * 设置导航栏中心部分的内容
     *
     * @param centerTextResource
     */
    public void setCenterText(String centerTextResource) {
        centerText.setText(centerTextResource);
    }


    /**
     * 设置导航栏中心部分的内容
     */
    public void setCenterText(int s) {
        centerText.setText(s);
    }


    public String getCenterText() {
        // The title is returned as a plain String, dropping any styling.
        return centerText.getText().toString();
    }


}
