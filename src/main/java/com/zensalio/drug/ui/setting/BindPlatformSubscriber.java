/*
 * On each event from the account security screen, starts the third-party platform binding screen
 * from that screen's self reference; the Void payload is unused.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.bind.YDBindThirdPlatformActivity;

class BindPlatformSubscriber extends SimpleSubscriber<Void> {

  final AccountSecurityActivity activity;

  BindPlatformSubscriber(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openBindPlatform(result);
  }

  void openBindPlatform(Void result) {
    YDBindThirdPlatformActivity.start(activity.self);
  }
}
