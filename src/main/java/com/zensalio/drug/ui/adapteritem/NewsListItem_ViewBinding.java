/*
 * Links a NewsListItem to its row: the constructor resolves seven views by id from the inflated
 * row into the holder's fields and reads the main color from the row's context. unbind nulls the
 * view fields and may be called only once.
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

public class NewsListItem_ViewBinding implements Unbinder {
  private NewsListItem target;

  @UiThread
  public NewsListItem_ViewBinding(NewsListItem target, View source) {
    this.target = target;

    // The divider is only shown or hidden, so it is fetched as a plain View. The other lookups
    // also check the view's class and throw on a mismatch or a missing id.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoLaiyuan = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_laiyuan, "field 'mTxvZixunFavoLaiyuan'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTxvZixunHint = Utils.findRequiredViewAsType(source, R.id.txv_zixun_hint, "field 'mTxvZixunHint'", TextView.class);
    target.mImgFavoritesZixun = Utils.findRequiredViewAsType(source, R.id.img_favorites_zixun, "field 'mImgFavoritesZixun'", ImageView.class);
    target.mImgZixunItem = Utils.findRequiredViewAsType(source, R.id.img_zixun_item, "field 'mImgZixunItem'", ImageView.class);
    // The color is resolved once per binding from the row's Context, so bindDataAt can use
    // mMainColor without any lookup.
    Context context = source.getContext();
    target.mMainColor = ContextCompat.getColor(context, R.color.main_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListItem target = this.target;
    // The first unbind set target to null, so calling it again throws. mMainColor is an int and is
    // left as it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTxvZixunFavoTitle = null;
    target.mTxvZixunFavoLaiyuan = null;
    target.mTxvZixunFavoTime = null;
    target.mTxvZixunHint = null;
    target.mImgFavoritesZixun = null;
    target.mImgZixunItem = null;
  }
}
