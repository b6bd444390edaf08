/*
 * Shared stateless Action1 for forwardShare responses. A 905 code throws OtherDeviceLoginException
 * before any event is posted. A successful response posts a PostForwardEvent with a null bean and
 * type 3, so no CircleBean count changes.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.PostForwardJson;
import com.zensalio.drug.event.PostForwardEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class ShareForwardAction implements Action1 {

    private static final ShareForwardAction instance = new ShareForwardAction();

    private ShareForwardAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        PostForwardJson json = (PostForwardJson) object;
        if (json != null && json.getCode() == 905) {
            throw new OtherDeviceLoginException();
        }
        if (json != null && json.isSuccess()) {
            PostForwardEvent event = new PostForwardEvent(null, json);
            event.setType(3);
            EventBus.getDefault().post(event);
        }
    }
}
