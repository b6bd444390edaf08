/*
 * Image view for one ad. The four-argument constructor stores the ad data, host ad view and slot
 * ID, and attaches an ImageTouchListener built with this view. setImageInfo must run before
 * recycleBitmap, which reads the stored info's bitmap.
 */
package com.miravel.ads.sdk.view;

import com.miravel.ads.sdk.loader.AdLoader;
import com.miravel.ads.sdk.model.ImageAdInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miravel.ads.sdk.adcore.AdData;
import com.miravel.ads.sdk.adcore.MiravelAdView;

/**
 * Advertisements ImageView
 * Shows an ad image and handles touches on it.
 *
 */
public class AdImageView extends ImageView {

    /**
     * Null until setImageInfo is called; recycleBitmap dereferences it.
     */
    ImageAdInfo imageInfo = null;
    AdData adData = null;
    Context context = null;
    MiravelAdView adView = null;
    String slotId = null;
    AdLoader adLoader = null;

    /**
     * The layout constructors leave every ad field null and attach no touch listener.
     */
    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(Context context, AdData adData, MiravelAdView adView, String slotId) {
        super(context);
        this.adData = adData;
        this.context = context;
        this.adView = adView;
        this.slotId = slotId;

        this.setOnTouchListener(new ImageTouchListener(this));
    }

    /**
     * Set picture information advertisement
     *
     * @param info
     */
    public void setImageInfo(ImageAdInfo info) {
        imageInfo = info;
        setImageBitmap(imageInfo.bitmap);
    }

    /**
     * Recycle bitmap, if it has not been recycled yet
     */
    public void recycleBitmap() {
        // The isRecycled check makes a second call do nothing.
        if (!imageInfo.bitmap.isRecycled()) {
            imageInfo.bitmap.recycle();
        }
    }
}
