/*
 * Click listener that captures one CommentView and one text string when it is created. Each click
 * hands both, together with the clicked widget, to CommentView.onTextClick, so the text is fixed
 * when the listener is made.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/*package */final class CommentTextClickListener implements View.OnClickListener {

    private final CommentView view;
    private final String      text;

    private CommentTextClickListener(CommentView view, String text) {
        this.view = view;
        this.text = text;
    }

    public static View.OnClickListener create(CommentView view, String text) {
        return new CommentTextClickListener(view, text);
    }

    @Override
    public void onClick(View v) {
        CommentView.onTextClick(view, text, v);
    }
}
