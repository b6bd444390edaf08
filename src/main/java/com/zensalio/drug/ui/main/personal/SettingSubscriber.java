/*
 * Rx subscriber that opens the settings screen through YDSettingActivity.start on each Void
 * emission, using the fragment's activity. It does no login check.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.setting.YDSettingActivity;

class SettingSubscriber extends SimpleSubscriber<Void> {
    @Override
    public void onNext(Void aVoid) {
        YDSettingActivity.start(fragment.activity);
    }

    final PersonalCenterFragment fragment;

    SettingSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
}
