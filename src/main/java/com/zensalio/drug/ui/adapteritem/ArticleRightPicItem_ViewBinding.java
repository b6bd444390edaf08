/*
 * Connects the side-picture holder's five view fields, including the cover image, to an inflated
 * row by id, and clears them on unbind. unbind works once per binding and throws if it is called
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

import com.android.customviews.linear.ArticleTagLayout;
import com.zensalio.drug.R;

public class ArticleRightPicItem_ViewBinding implements Unbinder {
  private ArticleRightPicItem target;

  @UiThread
  public ArticleRightPicItem_ViewBinding(ArticleRightPicItem target, View source) {
    this.target = target;

    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    // The cover view must be an ImageView; a missing id or a view of another type fails here with
    // the field name in the message.
    target.mImgZixunItem = Utils.findRequiredViewAsType(source, R.id.img_zixun_item, "field 'mImgZixunItem'", ImageView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", ArticleTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleRightPicItem target = this.target;
    // Nulling target before the fields is what makes a second unbind fail instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoTime = null;
    target.mImgZixunItem = null;
    target.mTags = null;
  }
}
