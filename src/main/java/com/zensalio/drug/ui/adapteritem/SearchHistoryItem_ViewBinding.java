/*
 * Attaches the history row's text view to the holder by id and detaches it on unbind.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryItem target;

  @UiThread
  public SearchHistoryItem_ViewBinding(SearchHistoryItem target, View source) {
    this.target = target;

    // A missing id or a non-TextView throws IllegalStateException.
    target.mSearchItemText = Utils.findRequiredViewAsType(source, R.id.search_item_text, "field 'mSearchItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryItem target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItemText = null;
  }
}
