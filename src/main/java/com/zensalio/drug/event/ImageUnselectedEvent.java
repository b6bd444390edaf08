package com.zensalio.drug.event;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

/**
 * An image unchecked in the preview; received as ImageSelectionEvent.
 */
public class ImageUnselectedEvent extends ImageSelectionEvent {

    public ImageUnselectedEvent(int code) {
        super(code);
    }

    public ImageUnselectedEvent withImages(Image image, ArrayList<Image> images) {
        setSelection(image, images);
        return this;
    }
}
