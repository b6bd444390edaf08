/*
 * Supplies the forward-list pagination with its tail marker: an otherwise empty ForwardBean tagged
 * through status, recognised by comparing that text and shown with AllItemsLoadedItem.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.AdapterItem;
import android.text.TextUtils;

import com.base.BasePagination;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.AllItemsLoadedItem;

/**
 * 转发列表：列表尾部哨兵配置（"加载完毕"条目）。
 * <p>
 * 用 Integer.MAX_VALUE - 1 作为哨兵的 status 值和条目类型。
 */
class ForwardSentinelConfig implements BasePagination.SectionItemProvider<ForwardBean> {
    ForwardSentinelConfig(ForwardListFragment.ForwardListPager owner) {
    }

    @Override
    public ForwardBean getSectionItem() {
        ForwardBean sentinel = new ForwardBean();
        sentinel.status = String.valueOf(Integer.MAX_VALUE - 1); // 哨兵标记
        return sentinel;
    }

    @Override
    public boolean matchesItem(ForwardBean item) {
        // Compares as strings via TextUtils.equals, so beans with a null status fail to match, and
        // the empty-state marker "2147483647" from ForwardListEmptyConfig does not match either.
        return TextUtils.equals(item.status, String.valueOf(Integer.MAX_VALUE - 1));
    }

    @Override
    public AdapterItem<ForwardBean> getViewHolderFactory() {
        return new AllItemsLoadedItem<>(); // "加载完毕"条目
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 1;
    }
}
