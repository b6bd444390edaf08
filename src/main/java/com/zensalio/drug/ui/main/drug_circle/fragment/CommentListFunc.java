/*
 * Maps a CircleBean to an Observable of its comment-list result, requested with the bean id, its
 * parsed comment count and the current user's id.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.Observable;
import android.text.TextUtils;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;

import rx.functions.Func1;

class CommentListFunc implements Func1<CircleBean, Observable<GetCommentListResult>> {
    final CircleFragment fragment;

    CommentListFunc(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<GetCommentListResult> call(CircleBean bean) {
        return loadComments(bean);
    }

    public Observable<GetCommentListResult> loadComments(CircleBean bean) {
        // A count of exactly "0" skips the network and emits a single null, so whatever subscribes
        // must be able to take a null result; any other string makes the request.
        return TextUtils.equals(bean.mCommentCount, "0")
                ? Observable.just((GetCommentListResult) null)
                : fragment.api.getCommentList(bean.mId, 0, Utility.parseIntOrDefault(bean.mCommentCount),
                UserManager.getInstance().getUid()).compose(ApiTransformers.applySchedulers());
    }
}
