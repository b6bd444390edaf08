package com.android.customviews.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Image view that zooms with pinch and double tap (PhotoView) and reports taps on the view.
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Told of a tap anywhere on the view, with its position in the view.
     */
    public interface OnViewTapListener extends PhotoViewAttacher.OnViewTapListener {
    }
}
