/*
 * One shared, stateless predicate for the recent-contacts pass that drops users whose name is null
 * or empty. The substring filter after it therefore never sees a null name.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.text.TextUtils;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonEmptyNameSecondFilter implements Func1 {

    private static final NonEmptyNameSecondFilter INSTANCE = new NonEmptyNameSecondFilter();

    private NonEmptyNameSecondFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user) {
        return !TextUtils.isEmpty(((CircleUserBean) user).name);
    }
}
