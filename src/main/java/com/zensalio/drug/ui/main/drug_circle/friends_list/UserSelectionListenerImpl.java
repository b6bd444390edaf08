/*
 * Connects a tapped row to the activity: the chosen user goes to returnResult, which puts it in a
 * RESULT_OK intent and finishes the activity. The activity is held from creation, and every
 * selection goes to that same activity.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.zensalio.api.model.CircleUserBean;

final class UserSelectionListenerImpl implements YDFriendsListActivity.OnUserSelectedListener {
    private final YDFriendsListActivity activity;

    private UserSelectionListenerImpl(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    public static YDFriendsListActivity.OnUserSelectedListener create(YDFriendsListActivity activity) {
        return new UserSelectionListenerImpl(activity);
    }

    @Override
    public void onUserSelected(CircleUserBean user) {
        this.activity.returnResult(user);
    }
}
