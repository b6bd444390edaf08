/*
 * Reacts to each emitted event by opening the about screen from the settings activity's activity
 * field; the Void value itself is ignored.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class AboutSubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  AboutSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openAbout(result);
  }

  void openAbout(Void result) {
    AboutZensalioActivity.start(activity.activity);
  }
}
