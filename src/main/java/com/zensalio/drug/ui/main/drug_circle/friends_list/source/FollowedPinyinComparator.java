/*
 * Orders users by getPinYin, ignoring case; SortFollowedFriendsFunc uses it for the remotely
 * loaded followed list. For example "chen" sorts before "Li". Both beans must return non-null
 * pinyin.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.Comparator;

final class FollowedPinyinComparator implements Comparator<CircleUserBean> {
    private static final FollowedPinyinComparator instance = new FollowedPinyinComparator();

    private FollowedPinyinComparator() {}

    public static Comparator<CircleUserBean> getInstance() {
        return instance;
    }

    @Override
    public int compare(CircleUserBean o1, CircleUserBean o2) {
        return o1.getPinYin().compareToIgnoreCase(o2.getPinYin());
    }
}
