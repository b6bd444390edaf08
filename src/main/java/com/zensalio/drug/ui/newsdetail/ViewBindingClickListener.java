/*
 * ButterKnife click listener for the image preview screen. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls the activity's onViewClicked.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBindingClickListener extends DebouncingOnClickListener {
    final YDCommentImagePreviewActivity_ViewBinding binding;
    final YDCommentImagePreviewActivity activity;

    ViewBindingClickListener(YDCommentImagePreviewActivity_ViewBinding binding, YDCommentImagePreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
