package com.zensalio.drug.widget.app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ImageLoader;

/**
 * A book banner page's image: one that cannot be loaded shows the default banner instead.
 */
class AdManager implements ImageLoader.GetCompatDrawableListener {

    private final ImageView pic;

    AdManager(ImageView pic) {
        this.pic = pic;
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public void onFailure(Exception ex) {
        pic.setImageResource(R.drawable.banner_default_640x120_ipone5);
    }
}
