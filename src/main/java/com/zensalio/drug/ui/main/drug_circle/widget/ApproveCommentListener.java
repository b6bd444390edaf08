/*
 * Turns a comment tap in CommentListView into a call to AdapterApproveCommentView.openComment. The
 * call carries the list and CircleBean captured at creation, plus the tapped TextView and its
 * index.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.widget.TextView;

import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.moments.CommentListView;

import java.util.List;

final class ApproveCommentListener implements CommentListView.OnCommentClickListener {
    private final AdapterApproveCommentView arg$1;
    private final List arg$2;
    private final CircleBean arg$3;

    private ApproveCommentListener(AdapterApproveCommentView adapterApproveCommentView, List list, CircleBean circleBean) {
        this.arg$1 = adapterApproveCommentView;
        this.arg$2 = list;
        this.arg$3 = circleBean;
    }

    /**
     * Each call builds a new listener. The three references are stored as given and read again on
     * every tap, so later changes to the list show up in openComment.
     */
    public static CommentListView.OnCommentClickListener create(AdapterApproveCommentView adapterApproveCommentView, List list, CircleBean circleBean) {
        return new ApproveCommentListener(adapterApproveCommentView, list, circleBean);
    }

    @Override // com.zensalio.drug.ui.main.drug_circle.moments.CommentListView.OnCommentClickListener
    public void onCommentClick(TextView textView, int i) {
        // The arguments go in the order openComment expects: list, bean, tapped view, then index.
        this.arg$1.openComment(this.arg$2, this.arg$3, textView, i);
    }
}
