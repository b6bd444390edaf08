/*
 * On each event from the seed center screen, opens the bean exchange record screen, but only when
 * UserManager.ensureLogin returns true for that screen's activity field; otherwise nothing is
 * started here.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeRecordActivity;

class ExchangeRecordSubscriber extends SimpleSubscriber<Void> {

  final SeedCenterActivity activity;

  ExchangeRecordSubscriber(SeedCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openExchangeRecord(result);
  }

  void openExchangeRecord(Void result) {
    if (UserManager.getInstance().ensureLogin(activity.activity)) {
      BeanExchangeRecordActivity.start(activity.activity);
    }
  }
}
