/*
 * The comparator used by FriendsRepository.mapFriends, comparing getPinYin while ignoring case.
 * "Zhang" and "zhang" compare as 0, and Collections.sort is stable, so they keep their relative
 * order.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.Comparator;

final class PinyinComparator implements Comparator<CircleUserBean> {
    private static final PinyinComparator instance = new PinyinComparator();

    private PinyinComparator() {}

    public static Comparator<CircleUserBean> getInstance() {
        return instance;
    }

    @Override
    public int compare(CircleUserBean o1, CircleUserBean o2) {
        return o1.getPinYin().compareToIgnoreCase(o2.getPinYin());
    }
}
