/*
 * Stores each emitted comment-list result's data as the comment list of the CircleBean passed in
 * at construction. Only the bean is changed; nothing in the adapter is refreshed here.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.GetCommentListResult;

class CommentListSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;
    final CircleBean bean;


    CommentListSubscriber(CircleFragment fragment, CircleBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onNext(Object result) {
        handleComments((GetCommentListResult) result);
    }

    public void handleComments(GetCommentListResult result) {
        bean.setCommentBeanList(result.getData());
    }
}
