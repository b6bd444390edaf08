/*
 * For each event on the settings screen, builds and shows a dialog asking whether to clear the
 * system cache. Confirming reaches the activity's clearCache through ClearCacheConfirmListener,
 * while cancelling only dismisses the dialog through the shared DismissDialogListener.
 */
package com.zensalio.drug.ui.setting;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;

class ClearCacheDialogSubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  ClearCacheDialogSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    showClearCacheDialog(result);
  }

  void showClearCacheDialog(Void result) {
    DroidAlert.DialogData dialogData = new DroidAlert.Builder().setMessage("是否清除系统缓存？")
        .setPositiveButton(UiThreadUtils.getString(R.string.yes), ClearCacheConfirmListener.of(this))
        .setNegativeButton(UiThreadUtils.getString(R.string.cancel), DismissDialogListener.instance())
        .build();
    DroidAlert.show(activity, dialogData);
  }
}
