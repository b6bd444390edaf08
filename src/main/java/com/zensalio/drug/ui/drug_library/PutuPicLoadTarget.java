/*
 * Glide target that loads a bitmap into one ZoomImageView and drives the owning fragment's loading
 * indicator, reached through the pager adapter's fragment field. Glide calls onLoadStarted first,
 * then onResourceReady or onLoadFailed. Each of those last two hides the indicator again, so a
 * finished load does not leave it shown.
 */
package com.zensalio.drug.ui.drug_library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.customviews.widget.ZoomImageView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class PutuPicLoadTarget extends SimpleTarget<Bitmap> {

    final PutuPicLoopFragment.PutuPicPagerAdapter holder;
    final ZoomImageView imageView;

    PutuPicLoadTarget(final PutuPicLoopFragment.PutuPicPagerAdapter holder, final ZoomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, final GlideAnimation<? super Bitmap> c) {
        // The indicator is hidden before the bitmap is shown.
        this.holder.fragment.mLoadingProgress.setVisibility(View.GONE);
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
        // On failure the image view is not touched here, so whatever it showed before stays.
        super.onLoadFailed(e, errorDrawable);
        // Hidden after the superclass call.
        this.holder.fragment.mLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted(final Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // The indicator shows while loading.
        this.holder.fragment.mLoadingProgress.setVisibility(View.VISIBLE);
    }
}
