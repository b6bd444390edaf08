/*
 * Binds the holder's tv field to the putu_name TextView in the given row view and clears it again
 * on unbind. A second unbind throws.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class GouMaiDetailAdapter$MyRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GouMaiDetailAdapter.MyRecyclerAdapter.MyViewHolder target;

  @UiThread
  public GouMaiDetailAdapter$MyRecyclerAdapter$MyViewHolder_ViewBinding(GouMaiDetailAdapter.MyRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no putu_name view or that view is not a TextView, so the layout must
    // supply one.
    target.tv = Utils.findRequiredViewAsType(source, R.id.putu_name, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouMaiDetailAdapter.MyRecyclerAdapter.MyViewHolder target = this.target;
    // target is nulled after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
