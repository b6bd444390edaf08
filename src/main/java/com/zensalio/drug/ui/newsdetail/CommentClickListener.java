/*
 * Click listener tied to one CommentView; each click passes that view and the clicked widget to
 * the static CommentView.handleClick, so no click logic lives here.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/*package */final class CommentClickListener implements View.OnClickListener {

    private final CommentView view;

    private CommentClickListener(CommentView view) {
        this.view = view;
    }

    public static View.OnClickListener create(CommentView view) {
        return new CommentClickListener(view);
    }

    @Override
    public void onClick(View v) {
        CommentView.handleClick(view, v);
    }
}
