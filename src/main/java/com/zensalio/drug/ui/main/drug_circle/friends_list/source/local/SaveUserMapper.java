/*
 * Map step of follow, bound to one data source.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.android.common.util.UiThreadUtils;
import com.sina.weibo.sdk.register.mobile.PinyinUtils;
import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class SaveUserMapper implements Func1 {
    private final FriendsLocalDataSource source;

    private SaveUserMapper(FriendsLocalDataSource source) {
        this.source = source;
    }

    public static Func1 of(FriendsLocalDataSource source) {
        return new SaveUserMapper(source);
    }

    @Override
    public Object call(Object friend) {
        CircleUserBean user = (CircleUserBean) friend;
        // Fills namePinyin from the name before saving, so the stored row carries pinyin. The
        // passed user object itself is changed.
        user.namePinyin = PinyinUtils.getInstance(UiThreadUtils.getContext()).getPinyin(user.getName());
        // The save result is emitted downstream, where FollowResultMapper reads it as a Long.
        return source.liteOrm.save(user);
    }
}
