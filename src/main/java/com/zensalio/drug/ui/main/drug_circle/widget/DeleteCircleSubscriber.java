/*
 * Consumes the result of the delete request and shows the server's message in a toast. On failure
 * it runs the base error handling, and for a login-on-another-device error it also shows the
 * other-device dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.DeleteJson;
import com.zensalio.drug.manager.UserManager;

final class DeleteCircleSubscriber extends SimpleSubscriber<DeleteJson> {
  final Context context;

  DeleteCircleSubscriber(final Context context) {
    this.context = context;
  }

  @Override
  public void onNext(final DeleteJson deleteJson) {
    handleDelete(deleteJson);
  }

  public void handleDelete(final DeleteJson deleteJson) {
    ToastUtil.show(context, deleteJson.getMessage());
  }

  @Override
  public void onError(final Throwable e) {
    super.onError(e);
    if (e instanceof OtherDeviceLoginException) {
      // A context that is not an AppCompatActivity is passed on as null.
      AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
      UserManager.getInstance().otherDeviceLoginDialog(activity);
    }
  }
}
