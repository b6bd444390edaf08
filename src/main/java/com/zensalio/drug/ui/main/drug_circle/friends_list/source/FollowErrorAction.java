/*
 * A no-op error handler for the local write in postFollowEvent. A failed local follow posts no
 * event and raises no OnErrorNotImplementedException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Action1;

final class FollowErrorAction implements Action1 {
    private static final FollowErrorAction instance = new FollowErrorAction();

    private FollowErrorAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
    }
}
