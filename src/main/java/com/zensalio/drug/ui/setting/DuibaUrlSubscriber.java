/*
 * Handles a GetDuibaUrlResult for the seed center screen. On success it starts YDCreditActivity
 * with the result's url as the "url" extra; otherwise it shows the result's message as a toast.
 */
package com.zensalio.drug.ui.setting;

import android.content.Intent;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.GetDuibaUrlResult;
import com.zensalio.drug.ui.main.personal.YDCreditActivity;

class DuibaUrlSubscriber extends SimpleSubscriber<GetDuibaUrlResult> {

  final SeedCenterActivity activity;

  DuibaUrlSubscriber(SeedCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(GetDuibaUrlResult result) {
    handleDuibaUrl(result);
  }

  void handleDuibaUrl(GetDuibaUrlResult result) {
    if (result.isSuccess()) {
      Intent intent = new Intent(activity.activity, YDCreditActivity.class);
      intent.putExtra("url", result.url);
      activity.startActivity(intent);
    } else {
      // The toast is shown with the context from UiThreadUtils, not with the seed center activity.
      ToastUtil.show(UiThreadUtils.getContext(), (CharSequence) result.message);
    }
  }
}
