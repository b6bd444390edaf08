/*
 * Reacts to the result of a follow request made for FollowingListPresenter. On success, it shows
 * the success message on the presenter's view and calls the presenter's loadData(false). Result
 * code 905, or an OtherDeviceLoginException error, shows the other-device-login prompt instead.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;

class FollowResultSubscriber extends SimpleSubscriber {
    final FollowingListPresenter presenter;

    FollowResultSubscriber(FollowingListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // onNext receives an untyped Object, so any value other than a FollowResultBean throws
        // ClassCastException here.
        handleFollowResult((FollowResultBean) result);
    }

    public void handleFollowResult(FollowResultBean followResult) {
        // A failed result whose code is not 905 is ignored and nothing is shown.
        if (followResult.isSuccess()) {
            presenter.view.showFollowSuccess();
            presenter.loadData(false);
        } else if (followResult.code == 905) {
            presenter.view.showOtherDeviceLogin();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, and only then does this class add the other-device prompt
        // for that one exception type.
        super.onError(e);
        if (e instanceof OtherDeviceLoginException) {
            presenter.view.showOtherDeviceLogin();
        }
    }
}
