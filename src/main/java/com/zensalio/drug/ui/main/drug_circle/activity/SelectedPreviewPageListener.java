/*
 * Page listener for the selected-image preview: it records the page index and, with a non-empty
 * list, updates the counter and the checkbox to match that image.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.v4.view.ViewPager;

import com.android.imageselecter.entity.Image;

class SelectedPreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ImageSelectedPreviewActivity activity;

    SelectedPreviewPageListener(ImageSelectedPreviewActivity imageSelectedPreviewActivity) {
        this.activity = imageSelectedPreviewActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Stored before the empty check, so position is updated even when there are no images.
        this.activity.position = position;
        // Null or empty list: nothing else is updated.
        if (this.activity.imageList == null || this.activity.imageList.isEmpty()) {
            return;
        }
        Image image = this.activity.imageList.get(position);
        if (this.activity.showCount) {
            // Counter is one-based and shown only when showCount is set: index 0 of 4 images shows
            // "1/4".
            this.activity.mPreviewText.setText((this.activity.position + 1) + "/" + this.activity.imageList.size());
        }
        this.activity.updateCheckbox(this.activity.mCheckbox, image.isSelected());
    }
}
