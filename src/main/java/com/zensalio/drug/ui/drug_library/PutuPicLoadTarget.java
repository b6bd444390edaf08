package com.zensalio.drug.ui.drug_library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.customviews.widget.ZoomImageView;

/**
 * Puts a loaded bitmap into the given ZoomImageView and switches the fragment's loading indicator.
 */
class PutuPicLoadTarget extends br.j_2<Bitmap>{

    final PutuPicLoopFragment.ImagePagerAdapter holder;
    final ZoomImageView imageView;

    PutuPicLoadTarget(final PutuPicLoopFragment.ImagePagerAdapter holder, final ZoomImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void a(final Bitmap bitmap, final bq.c_2<? super Bitmap> c) {
        // 8 is View.GONE, so the indicator is hidden before the bitmap is shown.
        this.holder.fragment.mLoadingProgress.setVisibility(8);
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void a(final Exception e, final Drawable errorDrawable) {
        super.a(e, errorDrawable);
        // 0 is View.VISIBLE, set after the superclass call.
        this.holder.fragment.mLoadingProgress.setVisibility(0);
    }

    @Override
    public void a(final Drawable placeholder) {
        super.a(placeholder);
        // Sets the same visibility as the Exception overload.
        this.holder.fragment.mLoadingProgress.setVisibility(0);
    }
}
