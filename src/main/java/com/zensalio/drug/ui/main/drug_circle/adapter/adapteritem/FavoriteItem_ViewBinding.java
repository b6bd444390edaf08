/*
 * ButterKnife binding for FavoriteItem. It looks up the avatar ImageView and the name TextView in
 * the source view and assigns them to the holder's fields. unbind releases them again and can run
 * only once per binding.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class FavoriteItem_ViewBinding implements Unbinder {
  private FavoriteItem target;

  @UiThread
  public FavoriteItem_ViewBinding(FavoriteItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is not of the given type.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteItem target = this.target;
    // Guards against a second unbind. The target is cleared before the fields are nulled, so a
    // repeat call throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
  }
}
