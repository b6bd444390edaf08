/*
 * Offers helpers on a single enum instance that show short messages and confirm dialogs over an
 * AppCompatActivity. The login message and the comment alert are each shown first. A runnable
 * built from the dialog is then posted through UiThreadUtils to run 1000 ms or 1500 ms later.
 */
package com.android.customviews.alert;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.UiThreadUtils;
import com.pelroza.android.customviews.R;

public enum AppToast {

  INSTANCE;

  public void showLoginMessage(AppCompatActivity activity, String msg) {
    LoginMessageDialog dialog = LoginMessageDialog.show(activity, msg);
    // The delayed runnable is posted only when a dialog came back and the activity is not
    // finishing.
    if (dialog != null && !activity.isFinishing()) {
      UiThreadUtils.postDelayed(LoginDismissRunnable.create(dialog), 1000L);
    }
  }

  public void showCommentAlert(AppCompatActivity activity, String msg) {
    if (activity != null) {
      CommentAlertDialog dialog = CommentAlertDialog.getOrCreate(activity, msg);
      CommentAlertDialog.show(activity, dialog);
      UiThreadUtils.postDelayed(CommentAlertRunnable.create(dialog), 1500);
    }
  }

  /**
   * Resolves the string resource and reuses the login-message path, including its one-second
   * delayed runnable.
   */
  public void showMessage(AppCompatActivity activity, int resId) {
    showLoginMessage(activity, UiThreadUtils.getString(resId));
  }

  public void showConfirmDialog(AppCompatActivity activity, int message, int title,
      DialogInterface.OnClickListener listener, boolean showCancelBar) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(UiThreadUtils.getString(R.string.confirm), listener);
    // The flag only sets whether back press or an outside touch can close the dialog; the single
    // button is the positive confirm button.
    builder.setCancelable(showCancelBar);
    builder.show();
  }

  /**
   * This overload always leaves the dialog cancelable.
   */
  public void showConfirmDialog(AppCompatActivity activity, int message, int title,
      DialogInterface.OnClickListener listener) {
    showConfirmDialog(activity, message, title, listener, true);
  }

}
