/*
 * Mirrors CommentFloorExpandListener for a CommentView. When the view's expandable text opens, its
 * mMore label reads the close-more string; when it folds, it reads the see-more string. Both
 * strings are fetched through UiThreadUtils.getString.
 */
package com.zensalio.drug.ui.newsdetail;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.textview.ExpandableTextView;
import com.zensalio.drug.R;

class CommentViewExpandListener implements ExpandableTextView.OnExpandListener {

    final CommentView view;

    CommentViewExpandListener(CommentView view) {
        this.view = view;
    }

    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        view.mMore.setText(UiThreadUtils.getString(R.string.comment_close_more));
    }

    @Override
    public void onCollapse(ExpandableTextView expandableTextView) {
        view.mMore.setText(UiThreadUtils.getString(R.string.comment_see_more));
    }
}
