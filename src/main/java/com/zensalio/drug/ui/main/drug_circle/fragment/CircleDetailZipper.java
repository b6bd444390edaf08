/*
 * Zip function that merges a favorite-list result and a comment-list result into the CircleBean it
 * was created with, then returns that same bean after changing it.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.api.model.GetFavorListResult;

import rx.functions.Func2;

final class CircleDetailZipper implements Func2 {
    private final CircleBean bean;

    private CircleDetailZipper(CircleBean bean) {
        this.bean = bean;
    }

    public static Func2 create(CircleBean bean) {
        return new CircleDetailZipper(bean);
    }

    @Override
    public Object call(Object o, Object o2) {
        final GetFavorListResult favorListResult = (GetFavorListResult) o;
        final GetCommentListResult commentListResult = (GetCommentListResult) o2;

        // A null argument means that request was skipped because its count was "0", so the
        // matching list on the bean is left as it was.
        if (favorListResult != null) {
            bean.setFavoriteUserBeanList(favorListResult.getData());
        }
        if (commentListResult != null) {
            bean.setCommentBeanList(commentListResult.getData());
        }

        return bean;
    }
}
