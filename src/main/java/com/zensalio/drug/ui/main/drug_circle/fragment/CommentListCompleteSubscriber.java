/*
 * For each Long tick, turns off the comment pagination's refreshing state and then calls
 * loadData(false) on it; the tick's value plays no part.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;

class CommentListCompleteSubscriber extends SimpleSubscriber {

    final CommentListFragment fragment;

    CommentListCompleteSubscriber(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object tick) {
        handleComplete((Long) tick);
    }

    public void handleComplete(Long value) {
        fragment.pagination.setRefreshing(false);
        fragment.pagination.loadData(false);
    }
}
