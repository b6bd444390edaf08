/*
 * Row holder for one SKU in the purchase detail price list. It inflates
 * activity_goumai_detail_price_item and fills in specification, purity and domestic price.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.LocaleUtil;
import com.base.BaseViewHolder;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.drug.R;

public class GoumaiPriceItem extends BaseViewHolder<GouMaiModle.User.Chemistry.SkuInfo> {

  @BindView(R.id.id_guige) TextView mIdGuige;
  @BindView(R.id.id_chundu) TextView mIdChundu;
  @BindView(R.id.id_price) TextView mIdPrice;

  @Override public int getLayoutId() {
    return R.layout.activity_goumai_detail_price_item;
  }

  @Override public void bindDataAt(GouMaiModle.User.Chemistry.SkuInfo skuInfo, int dataPosition) {
    boolean c = LocaleUtil.isChineseLocale(itemView.getContext());
    mIdGuige.setText(skuInfo.specification);
    mIdChundu.setText(skuInfo.purity);
    // The price reads as RMB, a tab, then domesticPrice; for example, a domesticPrice of 120 shows
    // RMB, a tab and 120.
    mIdPrice.setText(c ? "RMB\t" + skuInfo.domesticPrice : "RMB\t" + skuInfo.domesticPrice);
  }
}
