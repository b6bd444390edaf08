/*
 * Glide module that sets app-wide options: ViewTarget keeps its request under R.id.glide_tag_id
 * instead of the view's plain tag, and bitmaps decode preferring ARGB_8888; it registers no
 * components.
 */
package com.zensalio.drug.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.zensalio.drug.R;

public class CustomGlideMoudle implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ViewTarget.setTagId(R.id.glide_tag_id);
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
