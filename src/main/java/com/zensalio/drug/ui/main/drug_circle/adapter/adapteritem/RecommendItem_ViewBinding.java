/*
 * ButterKnife binding for RecommendItem. It assigns the RecommendItemView found by id in the
 * source view and nulls it again in unbind.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.RecommendItemView;

public class RecommendItem_ViewBinding implements Unbinder {
  private RecommendItem target;

  @UiThread
  public RecommendItem_ViewBinding(RecommendItem target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks the id or holds a view of another type.
    target.mRecommendItemView = Utils.findRequiredViewAsType(source, R.id.recommend_item_view, "field 'mRecommendItemView'", RecommendItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItem target = this.target;
    // Only one unbind is allowed. The second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendItemView = null;
  }
}
