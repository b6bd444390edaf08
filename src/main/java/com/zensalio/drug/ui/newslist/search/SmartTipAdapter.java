/*
 * Recycler item adapter for the suggestion list. setSearchModel loads the reply's nodes and its
 * reparam keyword, and each item handed out by getItemAt is stamped with that keyword in its
 * params field, so NewsSearchSmartTipItem views can see the query that produced them.
 */
package com.zensalio.drug.ui.newslist.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.drug.ui.newslist.search.keywordtip.NewsSearchSmartTipItem;

import java.util.ArrayList;

import com.base.AdapterItem;
import com.zensalio.drug.ui.newslist.BaseRecyclerAdapter;

public class SmartTipAdapter extends BaseRecyclerAdapter.ItemAdapter {

    /**
     * Taken from the last model's reparam; empty after a null model.
     */
    private String keyword;

    @Override
    public Object getItemAt(int position) {
        return getSmartSearchBean(position);
    }

    @NonNull
    @Override
    public AdapterItem<NewsSmartSearchModel.SmartSearchBean> createViewHolder(int viewType) {
        return new NewsSearchSmartTipItem();
    }

    protected NewsSmartSearchModel.SmartSearchBean getSmartSearchBean(int position) {
        NewsSmartSearchModel.SmartSearchBean item = (NewsSmartSearchModel.SmartSearchBean) super.getItemAt(position);
        // Written on every lookup, so items carry the current keyword even when setSearchModel ran
        // after they were first shown.
        item.params = keyword;
        return item;
    }

    // Shows at most ten suggestions
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // For example, 14 nodes give 10 rows.
        return itemCount <= 10 ? itemCount : 10;
    }

    public void setSearchModel(@Nullable NewsSmartSearchModel model) {
        if (model == null) {
            // A null model becomes an empty list rather than passing null to setData.
            setData(new ArrayList<NewsSmartSearchModel.SmartSearchBean>());
            setKeyword("");
        } else {
            setData(model.nodes);
            setKeyword(model.reparam);
        }
    }

    private void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
