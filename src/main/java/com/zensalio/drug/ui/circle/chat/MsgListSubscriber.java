/*
 * Applies one page of chat history to ChatActivity's views and paging fields, and steps the paging
 * back when a request fails.
 */
package com.zensalio.drug.ui.circle.chat;

import android.view.View;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.CustomException;
import com.zensalio.api.model.ChatMsgListResultBean;
import com.zensalio.drug.manager.UserManager;

class MsgListSubscriber extends SimpleSubscriber {

    final ChatActivity activity;

    MsgListSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        handleMsgList((ChatMsgListResultBean) result);
    }

    public void handleMsgList(ChatMsgListResultBean bean) {
        // The send-message tip is only ever hidden here, as soon as a page brings any messages.
        if (!bean.getMsgList().isEmpty()) {
            activity.mSendMessageTip.setVisibility(View.GONE);
        }

        String toCheck = bean.getOtherUname();
        if (activity.mChatView != null) {
            activity.mChatView.setTitle(toCheck);
        }

        boolean isFollowed = bean.getIsFollowed();
        activity.mFollowTip.setVisibility(isFollowed ? View.GONE : View.VISIBLE);

        activity.chatId = bean.getChatId();
        activity.pageNumber = bean.getPageNo();
        activity.messageAdapter.addToEnd(bean.getMsgList(), activity.pageNumber == 0);
        activity.unreadCount = bean.getTotalPage();
        // unreadCount holds the total page count here; e.g. page 1 of 3 gives 1 < 2, so more can
        // load, while page 2 gives 2 < 2, which is false.
        activity.canLoadMore = activity.pageNumber < activity.unreadCount - 1;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Steps back one page but never below 0; e.g. pageNumber 2 with 4 pages becomes 1, and 1 <
        // 3 turns loading back on.
        if (activity.pageNumber != 0) {
            activity.pageNumber--;
        }
        activity.canLoadMore = activity.pageNumber < activity.unreadCount - 1;

        if (e instanceof CustomException) {
            int code = ((CustomException) e).getCode();
            String msg = ((CustomException) e).getMsg();

            // Codes 905 and -1 open the other-device login dialog and -8 shows the server message;
            // other codes and other error types get only the base handling.
            if (code == 905 || code == -1) {
                UserManager.getInstance().otherDeviceLoginDialog(activity, true);
            } else if (code == -8) {
                ToastUtil.show(UiThreadUtils.getContext(), msg);
            }
        }
    }
}
