/*
 * Click listener for the image preview activity. It routes debounced clicks to the activity's
 * onViewClicked. DebouncingOnClickListener drops clicks that arrive in quick succession.
 */
package com.zensalio.drug.ui.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewClickListener extends DebouncingOnClickListener {
    /**
     * The binding is kept alongside the activity, but doClick reads only the activity.
     */
    final PersonalImagePreviewActivity_ViewBinding binding;
    final PersonalImagePreviewActivity activity;

    ImagePreviewClickListener(PersonalImagePreviewActivity_ViewBinding binding, PersonalImagePreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
