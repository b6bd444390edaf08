/*
 * Item adapter for a drug's SKU price rows, each drawn by a GoumaiPriceItem, keeping the
 * GouMaiDetailAdapter that created it.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.zensalio.api.model.GouMaiModle;

import java.util.List;

/**
 * 药品带规格的Adapter
 */

class SkuPriceAdapter extends ItemAdapter<GouMaiModle.User.Chemistry.SkuInfo> {
    final GouMaiDetailAdapter outerAdapter;

    SkuPriceAdapter(GouMaiDetailAdapter outerAdapter, List datas) {
        // refresh runs before outerAdapter is assigned, so the field is still null during that
        // call.
        refresh(datas);
        this.outerAdapter = outerAdapter;

    }

    @NonNull
    @Override
    public AdapterItem<GouMaiModle.User.Chemistry.SkuInfo> createItem(int type) {
        return new GoumaiPriceItem();
    }
}
