/*
 * One shared, stateless predicate that drops friends whose name is null or empty, since
 * TextUtils.isEmpty is true for both. The contains check that follows it therefore never sees a
 * null name.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.text.TextUtils;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonEmptyNameFilter implements Func1 {

    private static final NonEmptyNameFilter INSTANCE = new NonEmptyNameFilter();

    private NonEmptyNameFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user) {
        return !TextUtils.isEmpty(((CircleUserBean) user).name);
    }
}
