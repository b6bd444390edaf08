/*
 * Provides the one-row empty state for the favorite-user list: a marker FavoriteUserBean, the view
 * factory showing the no-approval text, and the view type and match test that tie them together.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.base.BasePagination.SectionListProvider;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleDetailEmptyItem;

import java.util.ArrayList;
import java.util.List;

import com.base.AdapterItem;

class FavoriteEmptySource implements SectionListProvider<FavoriteUserBean> {
    final FavoriteListFragment.FavoriteListPager adapterHost;

    FavoriteEmptySource(FavoriteListFragment.FavoriteListPager adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public List<FavoriteUserBean> getSectionItems() {
        // A new list and a new marker bean are built on every call.
        final List<FavoriteUserBean> favoriteUserBeanList = new ArrayList<>();
        FavoriteUserBean favoriteUserBean = new FavoriteUserBean();
        // The marker status is String.valueOf(Integer.MAX_VALUE), "2147483647", found again by
        // exact string in matchesItem; getItemType returns the same number, so the row gets its
        // own view type.
        favoriteUserBean.status = String.valueOf(Integer.MAX_VALUE);
        favoriteUserBeanList.add(favoriteUserBean);
        return favoriteUserBeanList;
    }

    @Override
    public AdapterItem<FavoriteUserBean> getViewHolderFactory() {
        return new CircleDetailEmptyItem<>(UiThreadUtils.getString(R.string.no_approve_now));
    }

    @Override
    public int getItemType() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean matchesItem(FavoriteUserBean favoriteUserBean) {
        return TextUtils.equals(favoriteUserBean.status, String.valueOf(Integer.MAX_VALUE));
    }
}
