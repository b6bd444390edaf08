package com.zensalio.drug.ui.main.drug_circle.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class PostNewsIconTarget extends SimpleTarget<Bitmap> {
    final PostNewsView postNewsView;

    PostNewsIconTarget(PostNewsView postNewsView) {
        this.postNewsView = postNewsView;
    }

    /**
     * If the icon fails to load, it is hidden with View.GONE, so it also stops taking layout
     * space.
     */
    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        super.onLoadFailed(exc, drawable);
        this.postNewsView.mUrlIcon.setVisibility(View.GONE);
    }

    /**
     * On success the bitmap replaces the icon image; visibility is left as it is.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> extra) {
        this.postNewsView.mUrlIcon.setImageBitmap(bitmap);
    }
}
