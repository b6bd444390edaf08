/*
 * Bridges an Observable of Void events, such as clicks, to YDFriendsListActivity.resetSearch. Null
 * is the only Void value, so any non-null emission throws ClassCastException at the cast.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import rx.functions.Action1;

final class ActivityVoidAction implements Action1 {
    private final YDFriendsListActivity activity;

    private ActivityVoidAction(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(YDFriendsListActivity activity) {
        return new ActivityVoidAction(activity);
    }

    @Override
    public void call(Object click) {
        activity.resetSearch((Void) click);
    }
}
