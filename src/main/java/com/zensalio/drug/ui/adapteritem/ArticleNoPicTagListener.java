/*
 * Routes each tag click from the tag layout to the static ArticleNoPicItem.onTagClick, passing the
 * held item and the tag string.
 */
package com.zensalio.drug.ui.adapteritem;

import com.android.customviews.linear.ArticleTagLayout;

final class ArticleNoPicTagListener implements ArticleTagLayout.OnTagClickListener {
    private final ArticleNoPicItem item;

    private ArticleNoPicTagListener(ArticleNoPicItem item) {
        this.item = item;
    }

    /**
     * Factory used instead of the private constructor.
     */
    public static ArticleTagLayout.OnTagClickListener create(ArticleNoPicItem item) {
        return new ArticleNoPicTagListener(item);
    }

    @Override
    public void onTagClick(String str) {

          ArticleNoPicItem.onTagClick(item, str) ;

    }
}
