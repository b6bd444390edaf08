package com.zensalio.drug.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows a picture from a url in a view (through Glide): an ImageView gets it as its image, any
 * other view as its background.
 */
public class ImageLoader {

    /** Told when the picture is shown, or when it could not be loaded. */
    public interface GetCompatDrawableListener {
        void onSuccess(Drawable drawable);

        void onFailure(Exception ex);
    }

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void display(View view, String url) {
        display(view, url, null);
    }

    public void display(final View view, String url, final GetCompatDrawableListener listener) {
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(resource);
                } else {
                    view.setBackgroundDrawable(resource);
                }
                if (listener != null) {
                    listener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
    }
}
