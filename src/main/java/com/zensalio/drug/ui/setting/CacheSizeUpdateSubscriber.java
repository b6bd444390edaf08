/*
 * Shows each emitted string in the settings activity's mTvClear view, the same effect as
 * CacheSizeSubscriber; each new value overwrites the previous text.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class CacheSizeUpdateSubscriber extends SimpleSubscriber<String> {

  final YDSettingActivity activity;

  CacheSizeUpdateSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(String result) {
    showCacheSize(result);
  }

  void showCacheSize(String result) {
    activity.mTvClear.setText(result);
  }
}
