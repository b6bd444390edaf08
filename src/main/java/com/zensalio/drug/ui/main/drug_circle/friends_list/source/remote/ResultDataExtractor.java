/*
 * Map step that unwraps the user from a user-info response's data field. It expects a non-null
 * response, as the null filter ahead of it ensures. It may return null, which NonNullUserFilter
 * then drops.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetCircleUserInfoResult;

import rx.functions.Func1;

final class ResultDataExtractor implements Func1<GetCircleUserInfoResult, CircleUserBean> {

    private static final ResultDataExtractor INSTANCE = new ResultDataExtractor();

    private ResultDataExtractor() {
    }

    public static Func1<GetCircleUserInfoResult, CircleUserBean> get() {
        return INSTANCE;
    }

    @Override
    public CircleUserBean call(GetCircleUserInfoResult getCircleUserInfoResult) {
        return getCircleUserInfoResult.data;
    }
}
