/*
 * Tracks one outgoing message: bean is the local entry, and its id is used to replace it in the
 * list with the server's copy on success or to mark it failed on error.
 */
package com.zensalio.drug.ui.circle.chat;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.CustomException;
import com.zensalio.api.interfaces.IMessage;
import com.zensalio.api.model.ChatMsgBean;
import com.zensalio.drug.manager.UserManager;

class SendMessageSubscriber extends SimpleSubscriber {

    final ChatActivity activity;
    final ChatMsgBean bean;

    SendMessageSubscriber(ChatActivity activity, ChatMsgBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onNext(Object message) {
        handleSendResult((ChatMsgBean) message);
    }

    public void handleSendResult(final ChatMsgBean result) {
        // The chat id from the server is stored on the activity, and the server copy gets the
        // current user's avatar before it replaces the local entry under the local id.
        activity.chatId = result.getChatId();
        result.setFromAvatar(UserManager.getInstance().getAvatar());
        activity.messageAdapter.updateMessage(bean.getId(), result);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The local bean is marked failed and then written back under its own id so that the list
        // shows it as failed.
        bean.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
        activity.messageAdapter.updateMessage(bean.getId(), bean);

        if (e instanceof CustomException) {
            int code = ((CustomException) e).getCode();
            String msg = ((CustomException) e).getMsg();

            // Codes 905 and -1 open the other-device login dialog; any other CustomException shows
            // its message as a toast.
            if (code == 905 || code == -1) {
                UserManager.getInstance().otherDeviceLoginDialog(activity, true);
            } else {
                ToastUtil.show(UiThreadUtils.getContext(), msg);
            }
        }
    }
}
