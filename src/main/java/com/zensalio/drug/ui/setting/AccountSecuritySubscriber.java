/*
 * Opens the account security screen for each event from the settings screen, but only when
 * UserManager.ensureLogin returns true for that screen's activity field.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class AccountSecuritySubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  AccountSecuritySubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openAccountSecurity(result);
  }

  void openAccountSecurity(Void result) {
    // If ensureLogin returns false, no screen is started here.
    if (UserManager.getInstance().ensureLogin(activity.activity)) {
      AccountSecurityActivity.start(activity.activity);
    }
  }
}
