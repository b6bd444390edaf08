/*
 * Wires the five views of a ZaZhiItem row to its fields by id, including the button that
 * bindDataAt does not touch, and clears all five on unbind.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ZaZhiItem_ViewBinding implements Unbinder {
  private ZaZhiItem target;

  @UiThread
  public ZaZhiItem_ViewBinding(ZaZhiItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type, so the layout must contain all five.
    target.mImageZazhiHhw = Utils.findRequiredViewAsType(source, R.id.image_zazhi_hhw, "field 'mImageZazhiHhw'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
    target.mHhwZazhiName = Utils.findRequiredViewAsType(source, R.id.hhw_zazhi_name, "field 'mHhwZazhiName'", TextView.class);
    target.mHhwZazhiFzl = Utils.findRequiredViewAsType(source, R.id.hhw_zazhi_fzl, "field 'mHhwZazhiFzl'", TextView.class);
    target.mHhwZazhiCcd = Utils.findRequiredViewAsType(source, R.id.hhw_zazhi_ccd, "field 'mHhwZazhiCcd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaZhiItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the check above.
    this.target = null;

    target.mImageZazhiHhw = null;
    target.mButton = null;
    target.mHhwZazhiName = null;
    target.mHhwZazhiFzl = null;
    target.mHhwZazhiCcd = null;
  }
}
