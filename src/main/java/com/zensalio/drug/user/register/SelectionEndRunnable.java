/*
 * Moves the code field's cursor to the end of its text; VerficodeFillCallback posts it after
 * filling the field from an SMS.
 */
package com.zensalio.drug.user.register;

final class SelectionEndRunnable implements Runnable {
  private final VerficodeFillCallback callback;

  private SelectionEndRunnable(VerficodeFillCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(VerficodeFillCallback callback) {
    return new SelectionEndRunnable(callback);
  }

  @Override
  public void run() {
    // Length is read when the runnable runs, not when it is posted, so it matches the text present
    // then; for a filled code "483920", length 6 puts the cursor after the last digit.
    int length = callback.activity.mEtRegisterVerficode.length();
    callback.activity.mEtRegisterVerficode.setSelection(length);
  }
}
