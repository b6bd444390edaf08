/*
 * Maps a CircleBean to an Observable that emits that same bean once its favorite-user list and
 * comment list have been fetched and attached. Each request is skipped when its count string is
 * exactly "0"; a single null is emitted in its place so zip still gets a value from both sides.
 * CircleDetailZipper then fills in only the lists whose results are non-null.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.Observable;
import android.text.TextUtils;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.api.model.GetFavorListResult;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;

import rx.functions.Func1;

class CircleDetailFunc implements Func1<CircleBean, Observable<CircleBean>> {
    final CircleFragment fragment;

    CircleDetailFunc(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<CircleBean> call(CircleBean bean) {
        return loadDetails(bean);
    }

    public Observable<CircleBean> loadDetails(CircleBean bean) {
        // The count strings are parsed with parseIntOrDefault and passed to the request together
        // with 0, the bean id and the current user's id; any string other than "0" makes a network
        // call.
        final Observable<GetFavorListResult> favoriteUserBeanObservable = TextUtils.equals(bean.mFavor, "0")
                ? Observable.just((GetFavorListResult) null)
                : fragment.api.getFavorList(bean.mId, 0, Utility.parseIntOrDefault(bean.mFavor),
                UserManager.getInstance().getUid()).compose(ApiTransformers.applySchedulers());


        final Observable<GetCommentListResult> commentBeanObservable = TextUtils.equals(bean.mCommentCount, "0")
                ? Observable.just((GetCommentListResult) null)
                : fragment.api.getCommentList(bean.mId, 0, Utility.parseIntOrDefault(bean.mCommentCount),
                UserManager.getInstance().getUid()).compose(ApiTransformers.applySchedulers());

        // zip emits one bean after both sources have emitted, and an error from either request
        // ends the combined stream with that error.
        return Observable.zip(favoriteUserBeanObservable, commentBeanObservable, CircleDetailZipper.create(bean))
                .compose(ApiTransformers.applySchedulers());
    }
}
