/*
 * Assigns the drug_icons image view and the drug_text text view of a grid cell to a
 * MainGridViewItem holder, checking each view's class. unbind nulls both fields and the held
 * holder, and a repeated unbind throws IllegalStateException.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class MainGridViewItem_ViewBinding implements Unbinder {
  @UiThread
  public MainGridViewItem_ViewBinding(MainGridViewItem target, View source) {
    this.target = target;
    target.mDrugIcons = Utils.findRequiredViewAsType(source, R.id.drug_icons, "field 'mDrugIcons'", ImageView.class);
    target.mDrugText = Utils.findRequiredViewAsType(source, R.id.drug_text, "field 'mDrugText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the holder's view fields are
    // still reachable for clearing.
    MainGridViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrugIcons = null;
    target.mDrugText = null;
  }

  private MainGridViewItem target;
}
