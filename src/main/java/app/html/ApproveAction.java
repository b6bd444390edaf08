/*
 * Runs as the doOnNext step of approveCircle's favor request and acts on each response. On success
 * it raises or lowers the held CircleBean's approve count, depending on which state the response
 * reports, and then posts a CircleApproveEvent on the default EventBus. A 905 code throws
 * OtherDeviceLoginException instead, which Rx turns into an error for the subscriber.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.event.CircleApproveEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class ApproveAction implements Action1 {

    private final CircleBean bean;

    private ApproveAction(CircleBean bean) {
        this.bean = bean;
    }

    public static Action1 create(CircleBean bean) {
        return new ApproveAction(bean);
    }

    @Override
    public void call(Object object) {
        ApproveJson json = (ApproveJson) object;
        if (json != null && json.isSuccess()) {
            // A successful response that reports neither approve nor unapprove still posts the
            // event, with the count left unchanged.
            if (json.isApprove()) {
                bean.addApproveCount();
            } else if (json.isUnApprove()) {
                bean.removeApproveCount();
            }
            CircleApproveEvent event = new CircleApproveEvent(bean, json);
            EventBus.getDefault().post(event);
        } else if(json != null && json.getCode() == 905){
            throw new OtherDeviceLoginException();
        }
    }
}
