/*
 * Butter Knife binding for PicLooperView. Construction finds the required pager and circle
 * indicator in the source view and assigns them to the target's fields; unbind sets both fields
 * back to null and drops the target.
 */
package com.zensalio.drug.widget.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.zensalio.drug.R;

public class PicLooperView_ViewBinding implements Unbinder {
  private PicLooperView target;

  @UiThread
  public PicLooperView_ViewBinding(PicLooperView target) {
    // The one-argument form searches the carousel itself for its pager and indicator.
    this(target, target);
  }

  @UiThread
  public PicLooperView_ViewBinding(PicLooperView target, View source) {
    this.target = target;

    target.mAutoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.picslooper, "field 'mAutoScrollViewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndexor, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicLooperView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoScrollViewPager = null;
    target.mIndicator = null;
  }
}
