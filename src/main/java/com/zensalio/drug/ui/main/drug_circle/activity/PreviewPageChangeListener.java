/*
 * Page listener for the posted-image preview: on each page change it updates the page counter and
 * records the selected image on the activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImagePostedPreviewActivity activity;

    PreviewPageChangeListener(ImagePostedPreviewActivity imagePostedPreviewActivity) {
        this.activity = imagePostedPreviewActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Counter is one-based and uses the count field: page index 2 with count 5 shows "3/5".
        this.activity.mPageCount.setText((position + 1) + "/" + String.valueOf(this.activity.count));
        // currentImage follows the selected page by index into images.
        this.activity.currentImage = this.activity.images.get(position);
    }
}
