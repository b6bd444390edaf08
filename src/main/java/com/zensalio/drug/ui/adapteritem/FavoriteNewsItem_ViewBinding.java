/*
 * Connects a FavoriteNewsItem holder to its inflated row. The constructor assigns the seven views
 * it finds by id to the holder's fields, and unbind sets them back to null and forgets the holder.
 * Construction comes first, and unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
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

public class FavoriteNewsItem_ViewBinding implements Unbinder {
  @UiThread
  public FavoriteNewsItem_ViewBinding(FavoriteNewsItem target, View source) {
    this.target = target;
    // mDivider is declared as a plain View, so it is looked up without a class check and any
    // widget with the divider id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTxvZixunFavoTitle = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_title, "field 'mTxvZixunFavoTitle'", TextView.class);
    target.mTxvZixunFavoLaiyuan = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_laiyuan, "field 'mTxvZixunFavoLaiyuan'", TextView.class);
    target.mTxvZixunFavoTime = Utils.findRequiredViewAsType(source, R.id.txv_zixun_favo_time, "field 'mTxvZixunFavoTime'", TextView.class);
    target.mTxvZixunHint = Utils.findRequiredViewAsType(source, R.id.txv_zixun_hint, "field 'mTxvZixunHint'", TextView.class);
    target.mImgFavoritesZixun = Utils.findRequiredViewAsType(source, R.id.img_favorites_zixun, "field 'mImgFavoritesZixun'", ImageView.class);
    target.mImgZixunItem = Utils.findRequiredViewAsType(source, R.id.img_zixun_item, "field 'mImgZixunItem'", ImageView.class);
  }

  /**
   * Releases the holder's references to the row's views by nulling each bound field after dropping
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    FavoriteNewsItem target = this.target;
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

  /**
   * Set in the constructor and cleared by unbind; its null state marks the binding as released.
   */
  private FavoriteNewsItem target;
}
