/*
 * Click listener that forwards each click, with its view, to the static
 * ImageSelectedPreviewActivity.onItemClick for the captured activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

final class SelectedPreviewClickListener implements View.OnClickListener {
    private final ImageSelectedPreviewActivity activity;

    private SelectedPreviewClickListener(ImageSelectedPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener create(ImageSelectedPreviewActivity activity) {
        return new SelectedPreviewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ImageSelectedPreviewActivity.onItemClick(this.activity, view);
    }
}
