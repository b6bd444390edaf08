/*
 * Supplies the forward list's empty-state section: a one-item list holding a placeholder
 * ForwardBean marked by status Integer.MAX_VALUE, matched by the same text and shown with
 * CircleDetailEmptyItem carrying the no-forward message.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.AdapterItem;
import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.base.BasePagination;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleDetailEmptyItem;

import java.util.ArrayList;
import java.util.List;

class ForwardListEmptyConfig implements BasePagination.SectionListProvider<ForwardBean> {
    ForwardListEmptyConfig(ForwardListFragment.ForwardListPager owner) {
    }

    @Override
    public List<ForwardBean> getSectionItems() {
        List<ForwardBean> list = new ArrayList<>();
        ForwardBean emptyItem = new ForwardBean();
        // The marker is the decimal text "2147483647"; the tail sentinel in ForwardSentinelConfig
        // uses one less, so neither section matches the other's items.
        emptyItem.status = String.valueOf(Integer.MAX_VALUE);
        list.add(emptyItem);
        return list;
    }

    @Override
    public AdapterItem<ForwardBean> getViewHolderFactory() {
        return new CircleDetailEmptyItem<>(UiThreadUtils.getString(R.string.no_forward_now));
    }

    @Override
    public boolean matchesItem(ForwardBean item) {
        return TextUtils.equals(item.status, String.valueOf(Integer.MAX_VALUE));
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE;
    }
}
