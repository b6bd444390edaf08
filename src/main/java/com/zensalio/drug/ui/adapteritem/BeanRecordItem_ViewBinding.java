/*
 * Connects the record holder's four view fields to an inflated row by id, and nulls them on
 * unbind. A binding can be unbound only once.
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

public class BeanRecordItem_ViewBinding implements Unbinder {
  private BeanRecordItem target;

  @UiThread
  public BeanRecordItem_ViewBinding(BeanRecordItem target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mExchegeImage = Utils.findRequiredViewAsType(source, R.id.exchege_image, "field 'mExchegeImage'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'mPlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanRecordItem target = this.target;
    // Target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mExchegeImage = null;
    target.mPrice = null;
    target.mPlatform = null;
  }
}
