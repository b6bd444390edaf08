/*
 * Passes every tag click from the tag layout on to the static ArticleRightPicItem.onTagClick,
 * together with the item it was created for.
 */
package com.zensalio.drug.ui.adapteritem;

import com.android.customviews.linear.ArticleTagLayout;

final class ArticleRightPicTagListener implements ArticleTagLayout.OnTagClickListener {
    private final ArticleRightPicItem item;

    private ArticleRightPicTagListener(ArticleRightPicItem item) {
        this.item = item;
    }

    /**
     * Sole entry point; the constructor is private.
     */
    public static ArticleTagLayout.OnTagClickListener create(ArticleRightPicItem item) {
        return new ArticleRightPicTagListener(item);
    }

    @Override
    public void onTagClick(String str) {

          ArticleRightPicItem.onTagClick(item, str) ;

    }
}
