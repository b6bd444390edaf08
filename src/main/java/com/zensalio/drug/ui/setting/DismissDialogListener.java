/*
 * Shared stateless dialog click handler that only dismisses the dialog that was clicked, whatever
 * button index which holds.
 */
package com.zensalio.drug.ui.setting;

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
