/*
 * Handles the actions on a comment in a CommentListFragment: deleting it behind a confirmation
 * dialog and opening the report screen. The confirm button calls deleteComment through
 * DeleteCommentClickListener; DeleteCommentAction handles the server reply and DeleteErrorAction
 * any error. The cancel button only dismisses the dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.content.Intent;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.CircleToReportActivity;

class CommentActionListener implements CommentListFragment.CommentCallback {
    final CommentListFragment fragment;

    CommentActionListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showDeleteDialog(final CommentBean bean) {
        final DroidAlert.DialogData data = new DroidAlert.Builder()
                .setMessage("确定要删除该评论吗？")
                .setPositiveButton(UiThreadUtils.getString(R.string.yes), DeleteCommentClickListener.create(this, bean))
                .setNegativeButton(UiThreadUtils.getString(R.string.cancel), DismissClickListener.getInstance())
                .build();
        DroidAlert.show(fragment.activity, data);
    }

    /**
     * Package-private so DeleteCommentClickListener can call it. The request carries the current
     * user's id and token, runs on the schedulers from ApiTransformers, and its Subscription is
     * not stored here.
     */
    final void deleteComment(CommentBean bean) {
        ZensalioService.INSTANCE.getZensalioApi()
                .deleteComment(bean.id, UserManager.getInstance().getUid(), UserManager.getInstance().getToken())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(DeleteCommentAction.create(this, bean), DeleteErrorAction.getInstance());
    }


    @Override
    public void openReport(CommentBean bean) {
        // The report screen's Intent is built from the fragment's activity and the comment bean,
        // then started from that activity.
        final Intent intent = CircleToReportActivity.getIntent(fragment.activity, bean);
        fragment.activity.startActivity(intent);
    }
}
