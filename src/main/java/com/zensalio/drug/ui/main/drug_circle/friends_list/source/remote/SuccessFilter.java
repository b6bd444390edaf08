/*
 * Filter predicate that passes only responses reporting success. It relies on the null filter
 * placed ahead of it in getFriendById, and get() returns the shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.GetCircleUserInfoResult;

import rx.functions.Func1;

final class SuccessFilter implements Func1<GetCircleUserInfoResult, Boolean> {

    private static final SuccessFilter INSTANCE = new SuccessFilter();

    private SuccessFilter() {
    }

    public static Func1<GetCircleUserInfoResult, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(GetCircleUserInfoResult getCircleUserInfoResult) {
        return getCircleUserInfoResult.isSuccess();
    }
}
