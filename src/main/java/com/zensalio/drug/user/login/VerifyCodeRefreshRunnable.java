/*
 * Runnable that calls setTimebtn on a YDThirdVerifyCodeActivity when run; create keeps the
 * constructor private, so callers get a plain Runnable to post.
 */
package com.zensalio.drug.user.login;

final class VerifyCodeRefreshRunnable implements Runnable {
    private final YDThirdVerifyCodeActivity activity;

    private VerifyCodeRefreshRunnable(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDThirdVerifyCodeActivity activity) {
        return new VerifyCodeRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.setTimebtn();
    }
}
