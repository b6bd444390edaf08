/*
 * Finds the history row's text, delete icon and divider by id in the given source view and assigns
 * them to the holder's fields; unbind nulls the same three fields.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleSearchHistoryItem_ViewBinding implements Unbinder {
  private CircleSearchHistoryItem target;

  @UiThread
  public CircleSearchHistoryItem_ViewBinding(CircleSearchHistoryItem target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchHistoryItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.mTvContent = null;
    target.mIvDelete = null;
    target.mLine = null;
  }
}
