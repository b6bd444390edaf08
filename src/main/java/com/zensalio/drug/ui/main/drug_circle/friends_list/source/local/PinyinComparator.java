/*
 * Orders users for toSortedList by comparing their getPinYin values with compareTo. A negative
 * result puts lhs first, so the values "li" and "wang" sort li before wang.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func2;

final class PinyinComparator implements Func2 {
    private static final PinyinComparator INSTANCE = new PinyinComparator();

    private PinyinComparator() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        CircleUserBean lhs = (CircleUserBean) o;
        CircleUserBean rhs = (CircleUserBean) o2;
        return lhs.getPinYin().compareTo(rhs.getPinYin());
    }
}
