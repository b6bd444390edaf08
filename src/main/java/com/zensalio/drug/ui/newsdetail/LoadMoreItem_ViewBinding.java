/*
 * Binds LoadMoreItem's one footer text field from a source view by id. The lookup is required, so
 * a missing id or a wrong view type fails at binding. unbind clears the field and works only once.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class LoadMoreItem_ViewBinding implements Unbinder {
  private LoadMoreItem target;

  @UiThread
  public LoadMoreItem_ViewBinding(LoadMoreItem target, View source) {
    this.target = target;

    target.mCubeViewsLoadMoreDefaultFooterTextView = Utils.findRequiredViewAsType(source, R.id.cube_views_load_more_default_footer_text_view, "field 'mCubeViewsLoadMoreDefaultFooterTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreItem target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCubeViewsLoadMoreDefaultFooterTextView = null;
  }
}
