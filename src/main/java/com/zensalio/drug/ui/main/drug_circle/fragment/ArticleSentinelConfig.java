package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination;
import com.zensalio.api.model.ArticleListResultBean;
import com.zensalio.drug.ui.adapteritem.NoMoreDataItem;

class ArticleSentinelConfig implements BasePagination.SectionItemProvider<ArticleListResultBean.NewsListBean> {
    ArticleSentinelConfig(ArticleListFragment.ArticleListPager owner) {
    }

    @Override
    public ArticleListResultBean.NewsListBean createSentinel() {
        ArticleListResultBean.NewsListBean newsListBean = new ArticleListResultBean.NewsListBean();
        // The sentinel is marked by img_type, not status. itemType below returns MAX_VALUE - 1.
        newsListBean.setImg_type(Integer.MAX_VALUE);
        return newsListBean;
    }

    @Override
    public boolean isSentinel(ArticleListResultBean.NewsListBean item) {
        // Any real item whose img_type is Integer.MAX_VALUE is also treated as the sentinel.
        return item.getImg_type() == Integer.MAX_VALUE;
    }

    @Override
    public ItemFactory<ArticleListResultBean.NewsListBean> viewHolderFactory() {
        return new NoMoreDataItem<>();
    }

    @Override
    public int itemType() {
        return Integer.MAX_VALUE - 1;
    }
}
