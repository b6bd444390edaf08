/*
 * Runnable that hands the captured news item to ArticleListFragment.sendToRecord when it runs.
 * Callers get one only through of, and can post it or run it later.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.ArticleListResultBean;

final class NewsListRunnable implements Runnable {
    private final ArticleListResultBean.NewsListBean newsBean;

    private NewsListRunnable(ArticleListResultBean.NewsListBean newsBean) {
        this.newsBean = newsBean;
    }

    public static Runnable of(ArticleListResultBean.NewsListBean newsBean) {
        return new NewsListRunnable(newsBean);
    }

    @Override
    public void run() {
        ArticleListFragment.sendToRecord(newsBean);
    }
}
