package com.zensalio.drug.ui.main.drug_circle.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class PostNewsIconTarget extends br.j_2<Bitmap> {
    final PostNewsView postNewsView;

    PostNewsIconTarget(PostNewsView postNewsView) {
        this.postNewsView = postNewsView;
    }

    /**
     * If the icon fails to load, it is hidden. 8 is View.GONE, so it also stops taking layout
     * space.
     */
    @Override
    public void a(Exception exc, Drawable drawable) {
        super.a(exc, drawable);
        this.postNewsView.mUrlIcon.setVisibility(8);
    }

    /**
     * On success the bitmap replaces the icon image; visibility is left as it is.
     */
    @Override
    public void a(Bitmap bitmap, bq.c_2<? super Bitmap> extra) {
        this.postNewsView.mUrlIcon.setImageBitmap(bitmap);
    }
}
