/*
 * Shows a toast saying payment is unavailable each time the observed stream emits, using the
 * activity held by the given fragment.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;

class PayUnableSubscriber extends SimpleSubscriber<Void> {

  final BeanExchangeNoRecordFragment fragment;

  PayUnableSubscriber(BeanExchangeNoRecordFragment fragment) {
    this.fragment = fragment;
  }

  public void onNext(Void aVoid) {
    showPayUnable(aVoid);
  }

  /**
   * The emitted Void value is ignored; only the emission itself triggers the toast.
   */
  public void showPayUnable(Void aVoid) {

    ToastUtil.show(fragment.activity, R.string.pay_is_unable);
  }
}
