/*
 * Connects a DrugListItem row holder to its inflated layout. The constructor finds fifteen
 * required views by resource id and writes each one into the holder field of the same name. unbind
 * later sets those same fields back to null. The binder keeps the holder in target between the two
 * calls, so it must be constructed once and unbound at most once. Lookups go through ButterKnife's
 * Utils, which fails when an id is absent from the layout or the view has a different class; the
 * quoted field name is what the failure message reports.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class DrugListItem_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread with source as the row's root view, and every lookup searches beneath
   * it, so the holder's view fields are filled only once this constructor returns.
   */
  @UiThread
  public DrugListItem_ViewBinding(DrugListItem target, View source) {
    // The holder is stored first so unbind can reach the same object later and detect a repeated
    // call.
    this.target = target;
    // Each lookup also checks the view's class, so mLine must be a LinearLayout and mDrugAppyearRl
    // a RelativeLayout; changing a widget's type in the layout without changing the field breaks
    // here, at bind time.
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", LinearLayout.class);
    target.mDrugSmiles = Utils.findRequiredViewAsType(source, R.id.drug_smiles, "field 'mDrugSmiles'", ImageView.class);
    target.mImgOffTheShelf = Utils.findRequiredViewAsType(source, R.id.img_off_the_shelf, "field 'mImgOffTheShelf'", ImageView.class);
    target.mDrugTop50PaimingTextview = Utils.findRequiredViewAsType(source, R.id.drug_top50_paiming_textview, "field 'mDrugTop50PaimingTextview'", TextView.class);
    target.mDrugAppyearRl = Utils.findRequiredViewAsType(source, R.id.drug_appyear_rl, "field 'mDrugAppyearRl'", RelativeLayout.class);
    target.mDrugTitle = Utils.findRequiredViewAsType(source, R.id.drug_title, "field 'mDrugTitle'", TextView.class);
    target.mRedDotIntitle = Utils.findRequiredViewAsType(source, R.id.red_dot_intitle, "field 'mRedDotIntitle'", ImageView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mLlBrandParent = Utils.findRequiredViewAsType(source, R.id.ll_brand_parent, "field 'mLlBrandParent'", LinearLayout.class);
    target.mDrugProfile = Utils.findRequiredViewAsType(source, R.id.drug_profile, "field 'mDrugProfile'", TextView.class);
    target.mDrugLogo = Utils.findRequiredViewAsType(source, R.id.drug_logo, "field 'mDrugLogo'", ImageView.class);
    target.mDrugFavoritesText = Utils.findRequiredViewAsType(source, R.id.drug_favorites_text, "field 'mDrugFavoritesText'", TextView.class);
    target.mDrugFavoritesCount = Utils.findRequiredViewAsType(source, R.id.drug_favorites_count, "field 'mDrugFavoritesCount'", TextView.class);
    target.mDrugFavoritesIcon = Utils.findRequiredViewAsType(source, R.id.drug_favorites_icon, "field 'mDrugFavoritesIcon'", ImageView.class);
    target.mZaiyanType = Utils.findRequiredViewAsType(source, R.id.zaiyan_type, "field 'mZaiyanType'", ImageView.class);
  }

  /**
   * Detaches the holder from its row: it drops the stored holder first, then nulls every view
   * field so the holder no longer references the row's view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugListItem target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
    target.mDrugSmiles = null;
    target.mImgOffTheShelf = null;
    target.mDrugTop50PaimingTextview = null;
    target.mDrugAppyearRl = null;
    target.mDrugTitle = null;
    target.mRedDotIntitle = null;
    target.mTvBrand = null;
    target.mLlBrandParent = null;
    target.mDrugProfile = null;
    target.mDrugLogo = null;
    target.mDrugFavoritesText = null;
    target.mDrugFavoritesCount = null;
    target.mDrugFavoritesIcon = null;
    target.mZaiyanType = null;
  }

  /**
   * Non-null from construction until the first unbind; its null state is the flag unbind checks.
   */
  private DrugListItem target;
}
