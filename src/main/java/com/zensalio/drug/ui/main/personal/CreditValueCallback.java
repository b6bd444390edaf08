/*
 * A single shared ValueCallback that hands each received value to the static
 * YDCreditActivity.handleResult. It holds no state, so one instance serves every caller.
 */
package com.zensalio.drug.ui.main.personal;

import android.webkit.ValueCallback;

final class CreditValueCallback implements ValueCallback<Object> {
  private static final CreditValueCallback INSTANCE = new CreditValueCallback();

  private CreditValueCallback() {
  }

  public static ValueCallback<Object> getInstance() {
    return INSTANCE;
  }

  /**
   * The cast needs a String or null; any other type throws ClassCastException.
   */
  @Override public void onReceiveValue(Object credits) {
    YDCreditActivity.handleResult((String)credits);
  }
}
