/*
 * Filter predicate that drops null user-info responses, so the success check and data extraction
 * placed after it in getFriendById never dereference null. get() returns the shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.GetCircleUserInfoResult;

import rx.functions.Func1;

final class NonNullResultFilter implements Func1<GetCircleUserInfoResult, Boolean> {

    private static final NonNullResultFilter INSTANCE = new NonNullResultFilter();

    private NonNullResultFilter() {
    }

    public static Func1<GetCircleUserInfoResult, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(GetCircleUserInfoResult getCircleUserInfoResult) {
        return getCircleUserInfoResult != null;
    }
}
