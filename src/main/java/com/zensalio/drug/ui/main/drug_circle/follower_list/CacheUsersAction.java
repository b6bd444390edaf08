/*
 * A side effect run on each relation list page before it reaches the list: every user in the
 * page's nodelist is persisted to the shared friends repository. One stateless instance is reused
 * for every request.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetRelationListResult;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import java.util.List;

import rx.functions.Action1;

final class CacheUsersAction implements Action1<GetRelationListResult> {

    private static final CacheUsersAction INSTANCE = new CacheUsersAction();

    private CacheUsersAction() {

    }

    public static Action1<GetRelationListResult> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(GetRelationListResult result) {
        List<CircleUserBean> users = result.nodelist;
        // A null or empty nodelist skips the repository, so such a page writes nothing.
        if (users != null && !users.isEmpty()) {
            for (CircleUserBean user : users) {
                FriendsRepository.INSTANCE.persistFriend(user);
            }
        }
    }
}
