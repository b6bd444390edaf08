/*
 * A no-op error handler for the local write in postUnfollowEvent. A failed local unfollow posts no
 * event and raises no OnErrorNotImplementedException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Action1;

final class UnfollowErrorAction implements Action1 {
    private static final UnfollowErrorAction instance = new UnfollowErrorAction();

    private UnfollowErrorAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
    }
}
