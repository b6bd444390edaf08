/*
 * Copies the detail activity's image view and close button into its fields by id, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run when it is called.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.ZoomImageView;
import com.zensalio.drug.R;

public class DrugMakeDetailActivity_ViewBinding implements Unbinder {
  private DrugMakeDetailActivity target;

  @UiThread
  public DrugMakeDetailActivity_ViewBinding(DrugMakeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugMakeDetailActivity_ViewBinding(DrugMakeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type. The string
    // names the field in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ZoomImageView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.drugmake_finish, "field 'mFinish'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DrugMakeDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null.
    target.mImage = null;
    target.mFinish = null;
  }
}
