/*
 * Adapts the tag layout's click listener to the item: each tapped tag string goes to the static
 * ArticleMultiplePicItem.onTagClick together with the held item.
 */
package com.zensalio.drug.ui.adapteritem;

import com.android.customviews.linear.ArticleTagLayout;

final class ArticleMultiplePicTagListener implements ArticleTagLayout.OnTagClickListener {
    private final ArticleMultiplePicItem item;

    private ArticleMultiplePicTagListener(ArticleMultiplePicItem item) {
        this.item = item;
    }

    /**
     * Only way to build one, since the constructor is private.
     */
    public static ArticleTagLayout.OnTagClickListener create(ArticleMultiplePicItem item) {
        return new ArticleMultiplePicTagListener(item);
    }

    @Override
    public void onTagClick(String str) {

          ArticleMultiplePicItem.onTagClick(item, str) ;

    }
}
