/*
 * Looks up the image_go and tv_title views in a row and stores them in a LanguageItem holder.
 * unbind clears both fields and the held holder, and throws IllegalStateException if it is called
 * again.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class LanguageItem_ViewBinding implements Unbinder {
  @UiThread
  public LanguageItem_ViewBinding(LanguageItem target, View source) {
    this.target = target;
    // Both lookups check the view's class, so the ids must name an ImageView and a TextView
    // respectively.
    target.mImageGo = Utils.findRequiredViewAsType(source, R.id.image_go, "field 'mImageGo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageGo = null;
    target.mTvTitle = null;
  }

  private LanguageItem target;
}
