/*
 * Writes each emitted string into the settings activity's mTvClear view, so the latest emission
 * replaces whatever text was shown before.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class CacheSizeSubscriber extends SimpleSubscriber<String> {

  final YDSettingActivity activity;

  CacheSizeSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(String result) {
    showCacheSize(result);
  }

  void showCacheSize(String result) {
    activity.mTvClear.setText(result);
  }
}
