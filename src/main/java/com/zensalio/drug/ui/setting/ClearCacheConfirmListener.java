/*
 * Positive-button handler for the clear-cache dialog: a click calls clearCache on the settings
 * activity held by the owning ClearCacheDialogSubscriber. The of method makes a new instance for
 * each dialog.
 */
package com.zensalio.drug.ui.setting;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

  private final ClearCacheDialogSubscriber owner;

  private ClearCacheConfirmListener(ClearCacheDialogSubscriber owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener of(ClearCacheDialogSubscriber owner) {
    return new ClearCacheConfirmListener(owner);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    owner.activity.clearCache();
  }
}
