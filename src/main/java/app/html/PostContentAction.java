/*
 * Runs as the doOnNext step of postContent and acts on each post or forward response. It first
 * throws OtherDeviceLoginException on a 905 code. On success it increments the forwarded bean's
 * count when there is one and posts a PostForwardEvent whose type depends on what was posted.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.PostForwardJson;
import com.zensalio.drug.event.PostForwardEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class PostContentAction implements Action1 {

    private final CircleBean bean;
    private final boolean hasBean;

    private PostContentAction(boolean hasBean, CircleBean bean) {
        this.hasBean = hasBean;
        this.bean = bean;
    }

    public static Action1 create(boolean hasBean, CircleBean bean) {
        return new PostContentAction(hasBean, bean);
    }

    @Override
    public void call(Object object) {
        PostForwardJson json = (PostForwardJson) object;
        // The 905 check comes first, so a login-conflict response never posts an event.
        if (json != null && json.getCode() == 905) {
            throw new OtherDeviceLoginException();
        }
        if (json != null && json.isSuccess()) {
            if (hasBean) {
                bean.addForwardCount();
            }
            PostForwardEvent event = new PostForwardEvent(bean, json);
            // A new post with no bean gives type 1. Forwarding a bean for which isForwardNews or
            // isForwardArticle is true gives type 4, and forwarding any other bean gives type 2.
            int type;
            if (hasBean) {
                if (bean.isForwardNews() || bean.isForwardArticle()) {
                    type = 4;
                } else {
                    type = 2;
                }
            } else {
                type = 1;
            }
            event.setType(type);
            EventBus.getDefault().post(event);
        }
    }
}
