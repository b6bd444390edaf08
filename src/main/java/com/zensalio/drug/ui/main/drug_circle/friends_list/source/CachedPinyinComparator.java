/*
 * Orders users by getPinYin, ignoring case; SortFriendsFunc uses it for the locally loaded
 * followed list. For example "li" sorts before "Wang" because l precedes w once case is ignored.
 * Both beans must return non-null pinyin.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.Comparator;

final class CachedPinyinComparator implements Comparator<CircleUserBean> {
    private static final CachedPinyinComparator instance = new CachedPinyinComparator();

    private CachedPinyinComparator() {}

    public static Comparator<CircleUserBean> getInstance() {
        return instance;
    }

    @Override
    public int compare(CircleUserBean o1, CircleUserBean o2) {
        return o1.getPinYin().compareToIgnoreCase(o2.getPinYin());
    }
}
