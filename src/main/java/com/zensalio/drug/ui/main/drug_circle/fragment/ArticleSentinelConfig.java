/*
 * Supplies the pagination's end-of-list marker for the article list: a placeholder news item
 * tagged with img_type Integer.MAX_VALUE, recognised by that same value and rendered by
 * NoMoreDataItem under its own view type.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.AdapterItem;
import com.base.BasePagination;
import com.zensalio.api.model.ArticleListResultBean;
import com.zensalio.drug.ui.adapteritem.NoMoreDataItem;

class ArticleSentinelConfig implements BasePagination.SectionItemProvider<ArticleListResultBean.NewsListBean> {
    ArticleSentinelConfig(ArticleListFragment.ArticleListPager owner) {
    }

    @Override
    public ArticleListResultBean.NewsListBean getSectionItem() {
        ArticleListResultBean.NewsListBean newsListBean = new ArticleListResultBean.NewsListBean();
        newsListBean.setImg_type(Integer.MAX_VALUE);
        return newsListBean;
    }

    @Override
    public boolean matchesItem(ArticleListResultBean.NewsListBean item) {
        return item.getImg_type() == Integer.MAX_VALUE;
    }

    @Override
    public AdapterItem<ArticleListResultBean.NewsListBean> getViewHolderFactory() {
        return new NoMoreDataItem<>();
    }

    @Override
    public int getItemType() {
        // This differs from the img_type tag by one: the tag identifies the marker item, and this
        // value is the adapter view type it is bound under.
        return Integer.MAX_VALUE - 1;
    }
}
