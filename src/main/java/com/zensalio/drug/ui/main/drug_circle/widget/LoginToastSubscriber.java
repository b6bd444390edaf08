/*
 * Shows a fixed text as a toast on each signal, but only when UserManager.ensureLogin returns true
 * for the item view's context; on a false result nothing is shown here.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class LoginToastSubscriber extends SimpleSubscriber<Void> {
  final AdapterSingleItemView view;
  final String text;

  LoginToastSubscriber(final AdapterSingleItemView view, final String text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public void onNext(final Void aVoid) {
    showLoginToast(aVoid);
  }

  public void showLoginToast(final Void aVoid) {
    if (UserManager.getInstance().ensureLogin(view.context)) {
      ToastUtil.show(view.context, text);
    }
  }
}
