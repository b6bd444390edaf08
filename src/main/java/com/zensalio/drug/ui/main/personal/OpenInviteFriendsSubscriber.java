/*
 * Rx subscriber that opens the invite-friends screen from the fragment's activity on each Void
 * emission. It does no login check first.
 */
package com.zensalio.drug.ui.main.personal;

import com.android.common.util.ActivityLauncher;
import com.rx.transformer.SimpleSubscriber;

class OpenInviteFriendsSubscriber extends SimpleSubscriber<Void> {
    @Override
    public void onNext(Void aVoid) {
        ActivityLauncher.start(fragment.activity, InviteFriendsActivity.class);
    }

    final PersonalCenterFragment fragment;

    OpenInviteFriendsSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

}
