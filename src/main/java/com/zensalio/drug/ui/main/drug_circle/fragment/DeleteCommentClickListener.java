/*
 * Positive-button listener bound to one comment: a click calls the CommentActionListener's
 * deleteComment for that bean, and the dialog and which arguments are not read.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.content.DialogInterface;

import com.zensalio.api.model.CommentBean;

final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    private final CommentActionListener listener;
    private final CommentBean bean;

    private DeleteCommentClickListener(CommentActionListener listener, CommentBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(
            CommentActionListener listener, CommentBean bean) {
        return new DeleteCommentClickListener(listener, bean);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.deleteComment(bean);
    }
}
