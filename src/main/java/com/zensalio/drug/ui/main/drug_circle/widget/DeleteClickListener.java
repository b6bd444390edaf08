/*
 * Dialog button listener that carries a context and a circle from showActions to
 * CircleActions.deleteCircle. showActions attaches it only to the positive button, and onClick
 * ignores the button index, so any click it receives starts the delete.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.zensalio.api.model.CircleBean;

final class DeleteClickListener implements DialogInterface.OnClickListener {
  private final Context context;
  private final CircleBean bean;

  private DeleteClickListener(final Context context, final CircleBean bean) {
    this.context = context;
    this.bean = bean;
  }

  public static DialogInterface.OnClickListener create(final Context context, final CircleBean bean) {
    return new DeleteClickListener(context, bean);
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    CircleActions.deleteCircle(context, bean);
  }
}
