package com.zensalio.drug.ui.fragment;

import android.view.View;

import com.zensalio.drug.widget.MoreTextView;

/**
 * Book detail's description: while it is open the "close" toggle shows, while it is shut the
 * "open" toggle.
 */
class DetailExpandListener implements MoreTextView.ExpandListener {

    final BookDetailFragment fragment;

    DetailExpandListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(boolean isExpand, int duration) {
        fragment.openUpView.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        fragment.openDownView.setVisibility(isExpand ? View.GONE : View.VISIBLE);
    }
}
