package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/*package */final class CommentFloorClickListener2 implements View.OnClickListener {

    private final CommentFloorLayout layout;
    private final String            text;

    private CommentFloorClickListener2(CommentFloorLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    public static View.OnClickListener create(CommentFloorLayout layout, String text) {
        return new CommentFloorClickListener2(layout, text);
    }

    /**
     * Uses the text captured when the listener was created, not any text read from the clicked
     * view.
     */
    @Override
    public void onClick(View v) {
        CommentFloorLayout.onFloorClick(layout, text, v);
    }
}
