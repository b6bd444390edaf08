/*
 * List adapter for ZaZhiModel.User rows. Its createItem returns a new ZaZhiItem for every view
 * type, so all rows share one item class.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.NonNull;

import com.zensalio.api.model.ZaZhiModel;
import com.zensalio.drug.ui.adapteritem.ZaZhiItem;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

class ZaZhiItemFactory extends ItemAdapter<ZaZhiModel.User> {

  final DrugZaZhiFragment fragment;

  ZaZhiItemFactory(DrugZaZhiFragment fragment) {
    this.fragment = fragment;
  }

  @Override @NonNull public AdapterItem<ZaZhiModel.User> createItem(int type) {
    return new ZaZhiItem();
  }
}
