/*
 * Reacts to a follow-state flag from an Rx stream by storing it on the article list fragment,
 * resizing the list's bottom padding to match, and then unsubscribing the fragment's
 * subscriptions.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.android.common.util.ScreenUtil;
import com.rx.transformer.SimpleSubscriber;

class ArticleListPaddingSubscriber extends SimpleSubscriber {
    final ArticleListFragment fragment;

    ArticleListPaddingSubscriber(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object following) {
        applyBottomPadding((Boolean) following);
    }

    public void applyBottomPadding(Boolean b) {
        // A null emission is treated the same as not following.
        if (b == null) b = false;
        fragment.following = b;
        if (fragment.following) {
            fragment.mRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            fragment.mRecyclerView.setPadding(0, 0, 0, ScreenUtil.dpToPx(57.0F));
        }
        fragment.unsubscribeSubscriptions();
    }
}
