package com.zensalio.drug.ui.main.drug_circle.fragment;

/**
 * Holds the fragment and hands it to the static ArticleListFragment.reloadArticles when invoked.
 */
final class ArticleRefreshAction implements rx.functions.b_2 {
    private final ArticleListFragment fragment;

    private ArticleRefreshAction(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.b_2 create(ArticleListFragment fragment) {
        return new ArticleRefreshAction(fragment);
    }

    @Override
    public void a() {
        ArticleListFragment.reloadArticles(fragment);
    }
}
