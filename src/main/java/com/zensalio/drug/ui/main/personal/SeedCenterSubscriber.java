/*
 * Rx subscriber that opens the seed center on each Void emission. It goes through
 * SeedCenterSubscriber's login gate: ensureLogin must return true before SeedCenterActivity.start
 * runs with the fragment's activity.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.setting.SeedCenterActivity;

class SeedCenterSubscriber extends SimpleSubscriber<Void> {

    @Override
    public void onNext(Void aVoid) {
        if (UserManager.getInstance().ensureLogin(fragment.activity)) {
            SeedCenterActivity.start(fragment.activity);
        }
    }

    final PersonalCenterFragment fragment;

    SeedCenterSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
}
