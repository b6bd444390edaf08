/*
 * Map step that pulls the recent-contact user list out of its response, and get() returns the
 * shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetRecentContactFriendsResultBean;

import java.util.List;

import rx.functions.Func1;

final class RecentContactsExtractor implements Func1<GetRecentContactFriendsResultBean, List<CircleUserBean>> {

    private static final RecentContactsExtractor INSTANCE = new RecentContactsExtractor();

    private RecentContactsExtractor(){

    }

    public static Func1<GetRecentContactFriendsResultBean, List<CircleUserBean>> get(){
        return INSTANCE;
    }

    @Override
    public List<CircleUserBean> call(GetRecentContactFriendsResultBean getRecentContactFriendsResultBean) {
        // Expects a non-null response. The returned list may be null; loadFriends drops that case
        // with the filter placed after this step.
        return getRecentContactFriendsResultBean.getRecentContactFriends();
    }
}
