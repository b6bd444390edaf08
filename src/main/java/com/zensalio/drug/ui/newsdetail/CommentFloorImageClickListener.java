package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/*package */final class CommentFloorImageClickListener implements View.OnClickListener {

    private final CommentFloorLayout layout;
    private final String            imageUrl;

    private CommentFloorImageClickListener(CommentFloorLayout layout, String imageUrl) {
        this.layout = layout;
        this.imageUrl = imageUrl;
    }

    public static View.OnClickListener create(CommentFloorLayout layout, String imageUrl) {
        return new CommentFloorImageClickListener(layout, imageUrl);
    }

    /**
     * Uses the image URL captured when the listener was created, not anything read from the clicked
     * view.
     */
    @Override
    public void onClick(View v) {
        CommentFloorLayout.onAttachImageClick(layout, imageUrl, v);
    }
}
