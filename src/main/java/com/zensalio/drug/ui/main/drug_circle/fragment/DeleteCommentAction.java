/*
 * Handles the server reply to a comment delete. Code 905 shows the other-device-login dialog and
 * nothing else; any other code posts a CommentDeleteEvent with the fragment's userId, the deleted
 * bean and the returned total when the delete succeeded, and toasts the reply message whether it
 * succeeded or not.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.DeleteJson;
import com.zensalio.drug.event.CommentDeleteEvent;
import com.zensalio.drug.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class DeleteCommentAction implements Action1 {
    private final CommentActionListener listener;
    private final CommentBean bean;

    private DeleteCommentAction(CommentActionListener listener, CommentBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    public static Action1 create(CommentActionListener listener, CommentBean bean) {
        return new DeleteCommentAction(listener, bean);
    }


    @Override
    public void call(Object result) {
        final DeleteJson deleteJson = (DeleteJson) result;
        if (deleteJson.getCode() == 905) {
            UserManager.getInstance().otherDeviceLoginDialog(listener.fragment.activity);
        } else {
            if (deleteJson.isDeleteSuccess()) {
                CommentDeleteEvent deleteEvent = new CommentDeleteEvent(listener.fragment.userId, bean, deleteJson.getTotal());
                // post is not sticky, so only subscribers registered at this moment receive the
                // event.
                EventBus.getDefault().post(deleteEvent);
            }
            ToastUtil.show(UiThreadUtils.getContext(), deleteJson.getMessage());
        }
    }
}
