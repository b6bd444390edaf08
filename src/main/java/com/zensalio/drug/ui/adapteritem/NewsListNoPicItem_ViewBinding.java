/*
 * Links a NewsListNoPicItem to its row: the constructor resolves six views by id into the holder's
 * fields and reads the main color from the row's context. unbind nulls those view fields and may
 * be called only once per binding.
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

import com.zensalio.drug.R;

public class NewsListNoPicItem_ViewBinding implements Unbinder {
  private NewsListNoPicItem target;

  @UiThread
  public NewsListNoPicItem_ViewBinding(NewsListNoPicItem target, View source) {
    this.target = target;

    // The divider is only shown or hidden, so it is not class-checked. The typed lookups throw if
    // an id is missing or the class differs.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoLaiyuan = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_laiyuan, "field 'mTxvZixunFavoLaiyuan'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTxvZixunHint = Utils.findRequiredViewAsType(source, R.id.txv_zixun_hint, "field 'mTxvZixunHint'", TextView.class);
    target.mImgFavoritesZixun = Utils.findRequiredViewAsType(source, R.id.img_favorites_zixun, "field 'mImgFavoritesZixun'", ImageView.class);
    // Resolved once per binding, so mMainColor is ready before any bindDataAt.
    Context context = source.getContext();
    target.mMainColor = ContextCompat.getColor(context, R.color.main_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListNoPicItem target = this.target;
    // The first unbind cleared target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoLaiyuan = null;
    target.mTxvZixunFavoTime = null;
    target.mTxvZixunHint = null;
    target.mImgFavoritesZixun = null;
  }
}
