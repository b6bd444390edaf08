/*
 * Image picker events reach whatever callback the owning ImageSelectedFragment holds at the moment
 * of each tap; the field is read per event rather than captured, so it must be set before the
 * first tap arrives.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import app.listener.ImageSelectListener;
import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

// forward click events to the fragment's callback
class ImageSelectedClickForwarder implements ImageSelectListener {
    final ImageSelectedFragment fragment;

    ImageSelectedClickForwarder(ImageSelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraClick() {
        fragment.callback.onCameraClick();
    }

    @Override
    public void onCheckBoxClick(ArrayList<Image> selectedImages, boolean isChecked,
                                Image image) {
        fragment.callback.onCheckBoxClick(selectedImages, isChecked, image);
    }

    @Override
    public void onImageClick(Image image) {
        fragment.callback.onImageClick(image);
    }
}
