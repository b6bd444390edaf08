/*
 * Supplies the favorite-user pagination with its end-of-list marker: a blank FavoriteUserBean
 * whose status string is produced and recognised by the same expression, rendered with
 * AllItemsLoadedItem.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.AdapterItem;
import android.text.TextUtils;

import com.base.BasePagination;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.AllItemsLoadedItem;

/**
 * 已关注人列表：列表尾部哨兵配置（"加载完毕"条目）。
 * <p>
 * 用 Integer.MAX_VALUE - 1 作为哨兵的 status 值和条目类型。
 */
class FavoriteUserSentinelConfig implements BasePagination.SectionItemProvider<FavoriteUserBean> {
    FavoriteUserSentinelConfig(FavoriteListFragment.FavoriteListPager owner) {
    }

    @Override
    public FavoriteUserBean getSectionItem() {
        FavoriteUserBean sentinel = new FavoriteUserBean();
        // Status is a String, so the marker is the decimal text "2147483646".
        sentinel.status = String.valueOf(Integer.MAX_VALUE - 1); // 哨兵标记
        return sentinel;
    }

    @Override
    public boolean matchesItem(FavoriteUserBean item) {
        // TextUtils.equals accepts a null status and returns false, so ordinary users without one
        // simply do not match.
        return TextUtils.equals(item.status, String.valueOf(Integer.MAX_VALUE - 1));
    }

    @Override
    public AdapterItem<FavoriteUserBean> getViewHolderFactory() {
        return new AllItemsLoadedItem<>(); // "加载完毕"条目
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 1;
    }
}
