/*
 * Delivers a loaded friend list to the activity and turns load failures into screen states. onNext
 * passes the list to updateUsers. onError first runs the base handling, then shows the
 * other-device login dialog for OtherDeviceLoginException or an empty list for
 * RequestFailException. Any other error gets only the base handling.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.exception.RequestFailException;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

class FriendsListSubscriber extends SimpleSubscriber<List<CircleUserBean>> {
    final YDFriendsListActivity activity;

    FriendsListSubscriber(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<CircleUserBean> o) {
        showFriends(o);
    }

    public void showFriends(List<CircleUserBean> friends) {
        activity.updateUsers(friends);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (e instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        } else if (e instanceof RequestFailException) {
            activity.showUsers(new ArrayList<>());
        }
    }
}
