package com.zensalio.drug.event;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

/**
 * An image checked in the preview; received as ImagePositionEvent.
 */
public class ImageSelectedEvent extends ImagePositionEvent {

    public ImageSelectedEvent(int code) {
        super(code);
    }

    public ImageSelectedEvent withImages(Image image, ArrayList<Image> images) {
        setSelection(image, images);
        return this;
    }
}
