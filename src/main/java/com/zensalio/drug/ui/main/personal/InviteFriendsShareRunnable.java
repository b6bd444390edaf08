package com.zensalio.drug.ui.main.personal;

/**
 * Runnable form of the activity's next-page request, so it can be posted for later.
 */
final class InviteFriendsShareRunnable implements Runnable {
    private final InviteFriendsActivity activity;

    private InviteFriendsShareRunnable(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(InviteFriendsActivity activity) {
        return new InviteFriendsShareRunnable(activity);
    }


    @Override
    public void run() {
        // This runs when the runnable executes, not when it is created.
        this.activity.loadNextPage();
    }
}
