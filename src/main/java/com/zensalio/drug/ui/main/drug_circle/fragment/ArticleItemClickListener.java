/*
 * Routes item taps from the article list adapter to the owning fragment, passing the tapped news
 * item and its adapter position to openArticle unchanged.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zensalio.api.model.ArticleListResultBean;

class ArticleItemClickListener implements ItemCallbacks.ItemListener<ArticleListResultBean.NewsListBean> {
    final ArticleListFragment fragment;

    ArticleItemClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ArticleListResultBean.NewsListBean newsListBean, int position) {
        fragment.openArticle(newsListBean, position);
    }

    @Override
    public Context getContext() {
        // Follows the fragment's lifecycle: the support Fragment.getContext() yields null while
        // the fragment is not attached to a host.
        return fragment.getContext();
    }
}
