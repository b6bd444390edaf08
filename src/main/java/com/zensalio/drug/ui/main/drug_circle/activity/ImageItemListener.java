/*
 * Routes a tap on a posted image to the post share activity: the clicked view and that item's
 * ImageSelectConfig go unchanged to handleImageItemClick. The listener holds no state beyond the
 * activity given to create.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import com.android.imageselecter.util.ImageSelectConfig;
import com.zensalio.drug.ui.main.drug_circle.adapter.PostedImageAdapters;

final class ImageItemListener implements PostedImageAdapters.OnImageItemClickListener {
    private final YDPostShareActivity activity;
    private ImageItemListener(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static PostedImageAdapters.OnImageItemClickListener create(YDPostShareActivity activity) {
        return new ImageItemListener(activity);
    }

    @Override public void onItemClick(View view, ImageSelectConfig data) {
        activity.handleImageItemClick(view, data);
    }
}
