/*
 * Links a NewsListMultiplePicItem to its row. The constructor resolves the text, divider and
 * favorite views by id, gathers the three thumbnails into one list and reads the main color from
 * the row's context. unbind nulls every view field, including the list, and may be called only
 * once per binding.
 */
package com.zensalio.drug.ui.adapteritem;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.zensalio.drug.R;

public class NewsListMultiplePicItem_ViewBinding implements Unbinder {
  private NewsListMultiplePicItem target;

  @UiThread
  public NewsListMultiplePicItem_ViewBinding(NewsListMultiplePicItem target, View source) {
    this.target = target;

    // The divider is only shown or hidden, so no class check is made. Each typed lookup throws if
    // its id is missing or the view's class differs.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoLaiyuan = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_laiyuan, "field 'mTxvZixunFavoLaiyuan'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTxvZixunHint = Utils.findRequiredViewAsType(source, R.id.txv_zixun_hint, "field 'mTxvZixunHint'", TextView.class);
    target.mImgFavoritesZixun = Utils.findRequiredViewAsType(source, R.id.img_favorites_zixun, "field 'mImgFavoritesZixun'", ImageView.class);
    // The list order pic1, pic2, pic3 matches the index order in which bindDataAt assigns image
    // URLs. Each of the three must exist and be an AutoMeasureHeightImageView.
    target.mImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mImgs'", AutoMeasureHeightImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mImgs'", AutoMeasureHeightImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mImgs'", AutoMeasureHeightImageView.class));
    // The color is resolved once here, so each bindDataAt call reuses mMainColor.
    Context context = source.getContext();
    target.mMainColor = ContextCompat.getColor(context, R.color.main_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListMultiplePicItem target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoLaiyuan = null;
    target.mTxvZixunFavoTime = null;
    target.mTxvZixunHint = null;
    target.mImgFavoritesZixun = null;
    target.mImgs = null;
  }
}
