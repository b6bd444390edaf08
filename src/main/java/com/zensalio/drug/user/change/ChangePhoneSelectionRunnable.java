/*
 * Moves the cursor of the activity's verification code field to the end of its text; it is posted
 * after setText so it runs once the new text is in place.
 */
package com.zensalio.drug.user.change;

final class ChangePhoneSelectionRunnable implements Runnable {

  private final ChangePhoneVerficodeCallback callback;

  private ChangePhoneSelectionRunnable(ChangePhoneVerficodeCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(ChangePhoneVerficodeCallback callback) {
    return new ChangePhoneSelectionRunnable(callback);
  }

  @Override
  public void run() {
    int textLength = callback.activity.mEtRegisterVerficode.length();
    callback.activity.mEtRegisterVerficode.setSelection(textLength);
  }
}
