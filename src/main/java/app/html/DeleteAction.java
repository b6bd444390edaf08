/*
 * Runs as the doOnNext step of deleteCircle. When a delete succeeds, it posts a CircleDeleteEvent
 * on the default EventBus for the deleted CircleBean, without changing any counts on it. A 905
 * code throws OtherDeviceLoginException, which ends the stream with an error.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.DeleteJson;
import com.zensalio.drug.event.CircleDeleteEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class DeleteAction implements Action1 {

    private final CircleBean bean;

    private DeleteAction(CircleBean bean) {
        this.bean = bean;
    }

    public static Action1 create(CircleBean bean) {
        return new DeleteAction(bean);
    }

    @Override
    public void call(Object object) {
        DeleteJson json = (DeleteJson) object;
        if (json != null && json.isDeleteSuccess()) {
            CircleDeleteEvent event = new CircleDeleteEvent(bean, json);
            EventBus.getDefault().post(event);
        }

        if(json != null && json.getCode() == 905){
            throw new OtherDeviceLoginException();
        }
    }
}
