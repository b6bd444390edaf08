/*
 * Turns the Integer delete count from unfollow into a FollowResultBean. It keeps no state, so one
 * instance is shared.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.FollowResultBean;

import rx.functions.Func1;

final class UnfollowResultMapper implements Func1 {
    private static final UnfollowResultMapper INSTANCE = new UnfollowResultMapper();

    private UnfollowResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object deleteResult) {
        Integer result = (Integer) deleteResult;
        FollowResultBean resultBean = new FollowResultBean();
        // A count above zero, such as 1 row removed, gives code 1 and the fixed unfollow success
        // message. A null or 0 count gives code -1 and an empty message.
        if (result != null && result > 0) {
            resultBean.code = 1;
            resultBean.message = "取消关注成功";
        } else {
            resultBean.code = -1;
            resultBean.message = "";
        }
        return resultBean;
    }
}
