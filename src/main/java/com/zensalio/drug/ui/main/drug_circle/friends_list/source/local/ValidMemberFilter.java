/*
 * Filter for getFriendById that returns true only when the queried user exists and has a
 * member_id. TextUtils.isEmpty counts both null and an empty string as missing, so such rows are
 * dropped.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import android.text.TextUtils;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class ValidMemberFilter implements Func1 {
    private static final ValidMemberFilter INSTANCE = new ValidMemberFilter();

    private ValidMemberFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friend) {
        final CircleUserBean user = (CircleUserBean) friend;
        return user != null && !TextUtils.isEmpty(user.member_id);
    }
}
