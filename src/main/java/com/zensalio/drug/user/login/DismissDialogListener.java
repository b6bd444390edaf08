/*
 * A stateless dialog listener that closes whichever dialog it is clicked in. One instance is
 * created eagerly and reused by every caller.
 */
package com.zensalio.drug.user.login;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  private static final DismissDialogListener INSTANCE = new DismissDialogListener();

  private DismissDialogListener() {
  }

  public static DialogInterface.OnClickListener instance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
