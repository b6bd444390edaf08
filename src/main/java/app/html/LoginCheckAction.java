/*
 * Stateless Action1 attached to uid list responses in getUidCircleList. It throws
 * OtherDeviceLoginException on a 905 code, so the subscriber gets an error rather than the data.
 * Because it keeps no state, every stream shares a single instance.
 */
package app.html;

import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.GetListHasUid;

import rx.functions.Action1;

final class LoginCheckAction implements Action1 {

    private static final LoginCheckAction instance = new LoginCheckAction();

    private LoginCheckAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        GetListHasUid json = (GetListHasUid) object;
        // code 905: the account is logged in on another device
        if (json != null && json.getCode() == 905) {
            throw new OtherDeviceLoginException();
        }
    }
}
