/*
 * Adapts an ArticleListFragment into an RxJava Action0: each call passes the stored fragment to
 * ArticleListFragment's static reloadArticles, so an Rx callback can trigger a reload.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

final class ArticleRefreshAction implements rx.functions.Action0 {
    private final ArticleListFragment fragment;

    private ArticleRefreshAction(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(ArticleListFragment fragment) {
        return new ArticleRefreshAction(fragment);
    }

    @Override
    public void call() {
        ArticleListFragment.reloadArticles(fragment);
    }
}
