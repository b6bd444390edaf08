/*
 * Side-effect step for doOnNext that stores the pinyin form of each user's name in its namePinyin
 * field. It mutates the user object as it passes through, and get() returns the shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.android.common.util.UiThreadUtils;
import com.sina.weibo.sdk.register.mobile.PinyinUtils;
import com.zensalio.api.model.CircleUserBean;

import rx.functions.Action1;

final class PinyinAssigner implements Action1<CircleUserBean> {

    private static final PinyinAssigner INSTANCE = new PinyinAssigner();

    private PinyinAssigner(){

    }

    public static Action1<CircleUserBean> get(){
        return INSTANCE;
    }

    @Override
    public void call(CircleUserBean circleUserBean) {
        // The pinyin converter is looked up with the UI utility context on every call, not held in
        // a field.
        circleUserBean.namePinyin = PinyinUtils
                .getInstance(UiThreadUtils.getContext())
                .getPinyin(circleUserBean.getName());
    }
}
