/*
 * Connects the multi-picture holder's view fields to the views of an inflated row by id, and
 * detaches them again. The constructor looks up each id in source and assigns the matching field.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.android.customviews.linear.ArticleTagLayout;
import com.zensalio.drug.R;

public class ArticleMultiplePicItem_ViewBinding implements Unbinder {
  private ArticleMultiplePicItem target;

  @UiThread
  public ArticleMultiplePicItem_ViewBinding(ArticleMultiplePicItem target, View source) {
    this.target = target;

    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", ArticleTagLayout.class);
    // The list keeps the order pic1, pic2, pic3, which is the slot order that bindDataAt fills by
    // path index.
    target.mImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mImgs'", AutoMeasureHeightImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mImgs'", AutoMeasureHeightImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mImgs'", AutoMeasureHeightImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMultiplePicItem target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoTime = null;
    target.mTags = null;
    target.mImgs = null;
  }
}
