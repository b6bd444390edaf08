/*
 * Click handler created by the ButterKnife view binding that calls onViewClicked on the preview
 * activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewViewClickListener extends DebouncingOnClickListener {
    final ImagePostedPreviewActivity_ViewBinding binding;
    final ImagePostedPreviewActivity activity;

    PreviewViewClickListener(ImagePostedPreviewActivity_ViewBinding imagePostedPreviewActivity_ViewBinding, ImagePostedPreviewActivity imagePostedPreviewActivity) {
        this.binding = imagePostedPreviewActivity_ViewBinding;
        this.activity = imagePostedPreviewActivity;
    }

    /**
     * DebouncingOnClickListener's onClick filters rapid repeat clicks before this is called, so a
     * quick double tap reaches onViewClicked once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
