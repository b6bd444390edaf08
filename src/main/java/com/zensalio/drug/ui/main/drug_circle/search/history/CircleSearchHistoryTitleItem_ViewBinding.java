/*
 * Looks up the header's delete icon by id on bind and nulls it on unbind; a second unbind throws
 * because target is cleared first.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleSearchHistoryTitleItem_ViewBinding implements Unbinder {
  private CircleSearchHistoryTitleItem target;

  @UiThread
  public CircleSearchHistoryTitleItem_ViewBinding(CircleSearchHistoryTitleItem target, View source) {
    this.target = target;

    // Fails if the source view has no ImageView with id ic_delete, and names mIcDelete in the
    // error.
    target.mIcDelete = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'mIcDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchHistoryTitleItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIcDelete = null;
  }
}
