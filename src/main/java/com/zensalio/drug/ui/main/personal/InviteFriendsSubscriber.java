/*
 * Receives the result of an invite-friends load and drives the activity with it. Each emitted
 * model is applied as a page, and an error tells the activity that the load failed.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.InviteFriendsJsonModel;

/**
 * Subscriber that passes loaded invite data to {@link InviteFriendsActivity}.
 */
class InviteFriendsSubscriber extends SimpleSubscriber {
    final InviteFriendsActivity activity;

    InviteFriendsSubscriber(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object inviteFriendsViewData) {
        showInviteFriends((InviteFriendsJsonModel) inviteFriendsViewData);
    }

    public void showInviteFriends(InviteFriendsJsonModel viewData) {
        this.activity.applyPage(viewData);
    }

    @Override
    public void onError(Throwable error) {
        // super.onError runs first, so the base subscriber's error handling still happens before
        // the activity reacts.
        super.onError(error);
        this.activity.onLoadFailed();
    }
}
