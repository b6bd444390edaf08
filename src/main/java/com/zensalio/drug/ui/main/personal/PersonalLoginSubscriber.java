/*
 * Rx subscriber that loads the fragment's Duiba URL on each Void emission. It does this only when
 * UserManager.ensureLogin returns true for the fragment's activity.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class PersonalLoginSubscriber extends SimpleSubscriber<Void> {

    @Override
    public void onNext(Void n) {
        if (UserManager.getInstance().ensureLogin(fragment.activity)) {
            fragment.loadDuibaUrl();
        }
    }

    final PersonalCenterFragment fragment;

    PersonalLoginSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

}
