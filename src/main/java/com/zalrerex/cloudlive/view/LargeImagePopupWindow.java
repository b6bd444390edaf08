/*
 * Full-screen popup that shows one image from a URL on a black background. show loads the URL into
 * the image view with Glide and displays the window centred over the parent. A click on the image
 * goes to a LargeImagePopupDismissListener built with this window.
 */
package com.zalrerex.cloudlive.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

/**
 * 全屏查看大图的弹窗，点图片关闭
 */
public class LargeImagePopupWindow extends PopupWindow {
    private final ImageView imageView;

    public LargeImagePopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new LargeImagePopupDismissListener(this));
        setContentView(imageView);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Focusable, so the window receives key input such as Back rather than the activity
        // beneath it.
        setFocusable(true);
    }

    public void show(View parent, String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
