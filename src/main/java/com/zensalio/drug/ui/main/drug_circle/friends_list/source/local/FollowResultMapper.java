/*
 * Converts the Long returned by the follow save step into a FollowResultBean. It keeps no state,
 * so a single shared instance is used.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.FollowResultBean;

import rx.functions.Func1;

final class FollowResultMapper implements Func1 {
    private static final FollowResultMapper INSTANCE = new FollowResultMapper();

    private FollowResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object saveResult) {
        Long result = (Long) saveResult;
        FollowResultBean resultBean = new FollowResultBean();
        // Only a positive result counts as success. A result of 1 gives code 1 with the fixed
        // success message, while null, 0 or -1 give code -1 and an empty message.
        if (result != null && result > 0) {
            resultBean.code = 1;
            resultBean.message = "关注成功";
        } else {
            resultBean.code = -1;
            resultBean.message = "";
        }
        return resultBean;
    }
}
