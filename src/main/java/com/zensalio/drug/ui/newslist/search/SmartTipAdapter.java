package com.zensalio.drug.ui.newslist.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.drug.ui.newslist.search.keywordtip.NewsSearchSmartTipItem;

import java.util.ArrayList;

import listadapter.BaseListAdapter;
import listitem.ItemView;

/**
 * Suggestion list; every item it hands out carries the keyword its suggestions were fetched for.
 */
public class SmartTipAdapter extends BaseListAdapter {

    private String keyword;

    @Override
    protected Object getItem(int position) {
        return getSmartSearchBean(position);
    }

    @NonNull
    @Override
    public ItemView<NewsSmartSearchModel.SmartSearchBean> createViewHolder(int viewType) {
        return new NewsSearchSmartTipItem();
    }

    protected NewsSmartSearchModel.SmartSearchBean getSmartSearchBean(int position) {
        NewsSmartSearchModel.SmartSearchBean item = (NewsSmartSearchModel.SmartSearchBean) super.getItem(position);
        // Written on every lookup, so items reflect the keyword from the latest setSearchModel.
        item.params = keyword;
        return item;
    }

    // Shows at most ten suggestions
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        return itemCount <= 10 ? itemCount : 10;
    }

    public void setSearchModel(@Nullable NewsSmartSearchModel model) {
        // A null model empties the list and sets an empty keyword.
        if (model == null) {
            setItems(new ArrayList<NewsSmartSearchModel.SmartSearchBean>());
            setKeyword("");
        } else {
            setItems(model.nodes);
            setKeyword(model.reparam);
        }
    }

    private void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
