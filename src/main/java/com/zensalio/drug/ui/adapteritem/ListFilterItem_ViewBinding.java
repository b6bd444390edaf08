/*
 * Binds a ListFilterItem holder. The constructor finds six views by id, checking each one's class.
 * It then resolves four color resources through ContextCompat with the row view's context and
 * writes the resulting color ints into the holder's color fields. unbind clears only the view
 * fields and the stored holder, and the color ints keep their values. A second unbind throws
 * IllegalStateException.
 */
package com.zensalio.drug.ui.adapteritem;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ListFilterItem_ViewBinding implements Unbinder {
  @UiThread
  public ListFilterItem_ViewBinding(ListFilterItem target, View source) {
    this.target = target;
    target.mTopDevider = Utils.findRequiredViewAsType(source, R.id.top_devider, "field 'mTopDevider'", LinearLayout.class);
    target.mMidTopDevider = Utils.findRequiredViewAsType(source, R.id.mid_top_devider, "field 'mMidTopDevider'", LinearLayout.class);
    target.mItemFragmentTitle = Utils.findRequiredViewAsType(source, R.id.item_fragment_title, "field 'mItemFragmentTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mItemChoiceImage = Utils.findRequiredViewAsType(source, R.id.item_choice_image, "field 'mItemChoiceImage'", ImageView.class);
    target.mBottomDevider = Utils.findRequiredViewAsType(source, R.id.bottom_devider, "field 'mBottomDevider'", LinearLayout.class);
    // Colors are read once from the row view's context at construction and are not looked up again
    // later.
    Context context = source.getContext();
    // Each getColor call returns a color int rather than an id, so bindDataAt can apply it without
    // a further resource lookup.
    target.mSearchTextColor = ContextCompat.getColor(context, R.color.search_text_color);
    target.mBlackColor = ContextCompat.getColor(context, R.color.black);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.white);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.transparent);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the four color fields are primitive ints and keep their
    // values.
    target.mTopDevider = null;
    target.mMidTopDevider = null;
    target.mItemFragmentTitle = null;
    target.mRightImage = null;
    target.mItemChoiceImage = null;
    target.mBottomDevider = null;
  }

  private ListFilterItem target;
}
