/*
 * Handles click emissions from a selected-image picture. Each onNext casts the emitted value to
 * Void, then opens ImageSelectedPreviewActivity in select mode. It passes a copy of the adapter's
 * current images, the clicked image and the row's config.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;

import com.android.imageselecter.entity.Image;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.ImageSelectedPreviewActivity;

import java.util.ArrayList;

class SelectedImageSubscriber extends SimpleSubscriber {
    final SelectedImageAdapters.SelectedImageItem holder;
    final Image image;

    SelectedImageSubscriber(SelectedImageAdapters.SelectedImageItem holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onNext(Object click) {
        openPreview(((Void) click));
    }

    public void openPreview(Void aVoid) {
        // Takes the context from the row's root view, so the row must be bound first.
        Context context = holder.rootView.getContext();
        ArrayList<Image> selectedImages = SelectedImageAdapters.SelectedImageItem.copyImages(holder.adapter);
        // The same copied list is passed as both selection arguments.
        ImageSelectedPreviewActivity.startSelect(context, selectedImages, image, selectedImages, holder.config);
    }
}
