/*
 * Binds Indicator's pager and circle-indicator fields to the views with matching IDs in a source
 * view, and clears them again in unbind. The one-argument constructor searches the Indicator
 * itself.
 */
package com.zensalio.drug.widget.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class Indicator_ViewBinding implements Unbinder {
  private Indicator target;

  @UiThread
  public Indicator_ViewBinding(Indicator target) {
    this(target, target);
  }

  @UiThread
  public Indicator_ViewBinding(Indicator target, View source) {
    this.target = target;

    target.mIndicationVp = Utils.findRequiredViewAsType(source, R.id.indication_vp, "field 'mIndicationVp'", ViewPagerFixed.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pagerindicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Indicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the exception above instead
    // of running again.
    this.target = null;

    target.mIndicationVp = null;
    target.mIndicator = null;
  }
}
