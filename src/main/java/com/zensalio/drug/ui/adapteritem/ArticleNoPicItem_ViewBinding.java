/*
 * Connects the text-only holder's four view fields to an inflated row by id, and nulls them again
 * on unbind. A binding can be unbound only once.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.linear.ArticleTagLayout;
import com.zensalio.drug.R;

public class ArticleNoPicItem_ViewBinding implements Unbinder {
  private ArticleNoPicItem target;

  @UiThread
  public ArticleNoPicItem_ViewBinding(ArticleNoPicItem target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has the wrong
    // type.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", ArticleTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleNoPicItem target = this.target;
    // Target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoTime = null;
    target.mTags = null;
  }
}
