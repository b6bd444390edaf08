/*
 * Lets InviteFriendsActivity's onLoadMore be passed where a RefreshListener is expected, so each
 * refresh() call becomes a call to onLoadMore on the wrapped activity.
 */
package com.zensalio.drug.ui.main.personal;

/**
 * OnLoadMore listener
 */
final class InviteFriendsLoadMoreListener implements InviteFriendsActivity.RefreshListener {
    private final InviteFriendsActivity activity;

    private InviteFriendsLoadMoreListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    public static InviteFriendsActivity.RefreshListener create(InviteFriendsActivity activity) {
        return new InviteFriendsLoadMoreListener(activity);
    }

    @Override
    public void refresh() {
        activity.onLoadMore();
    }
}
