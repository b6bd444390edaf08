/*
 * Opens the language screen from the settings activity's activity field on each emitted event; the
 * Void value is ignored.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class LanguageSubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  LanguageSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openLanguage(result);
  }

  void openLanguage(Void result) {
    LanguageActivity.start(activity.activity);
  }
}
