/*
 * Runs as the doOnNext step of commentCircle and acts on each comment response. On success it
 * increments the CircleBean's comment count and posts a CircleCommentEvent carrying the bean, the
 * response and the locally built CommentBean. A 905 code throws OtherDeviceLoginException.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.CommentJson;
import com.zensalio.drug.event.CircleCommentEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class CommentAction implements Action1 {

    private final CircleBean bean;
    private final CommentBean commentBean;

    private CommentAction(CircleBean bean, CommentBean commentBean) {
        this.bean = bean;
        this.commentBean = commentBean;
    }

    public static Action1 create(CircleBean bean, CommentBean commentBean) {
        return new CommentAction(bean, commentBean);
    }

    @Override
    public void call(Object object) {
        CommentJson json = (CommentJson) object;
        if (json != null && json.isCommentSuccess()) {
            bean.addCommentCount();
            CircleCommentEvent event = new CircleCommentEvent(bean, json, commentBean);
            EventBus.getDefault().post(event);
        }

        // This check runs separately from the success branch, so a success response that also
        // carried code 905 would post the event first and then throw.
        if(json != null && json.getCode() == 905){
            throw new OtherDeviceLoginException();
        }
    }
}
