/*
 * Sends a click on the add-image view to the post share activity's handleImageAdd, passing the
 * clicked view; each instance from create is tied to one activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

final class ImageAddClickListener implements View.OnClickListener {
    private final YDPostShareActivity activity;
    private ImageAddClickListener(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static View.OnClickListener create(YDPostShareActivity activity) {
        return new ImageAddClickListener(activity);
    }

    @Override public void onClick(View view) {
        activity.handleImageAdd(view);
    }
}
