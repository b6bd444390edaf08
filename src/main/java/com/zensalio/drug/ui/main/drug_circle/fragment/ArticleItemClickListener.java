package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zensalio.api.model.ArticleListResultBean;

class ArticleItemClickListener implements ArticleClickCallback<ArticleListResultBean.NewsListBean> {
    final ArticleListFragment fragment;

    ArticleItemClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openArticle(ArticleListResultBean.NewsListBean newsListBean, int position) {
        // Passes the owning fragment so the static opener can use it.
        ArticleListFragment.openArticle(fragment, newsListBean, position);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        // Always the fragment given to the constructor, never null.
        return fragment;
    }
}
