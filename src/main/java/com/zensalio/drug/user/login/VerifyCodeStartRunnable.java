/*
 * Runnable that calls setStart on a YDThirdVerifyCodeActivity when run; create keeps the
 * constructor private and returns it as a plain Runnable.
 */
package com.zensalio.drug.user.login;

final class VerifyCodeStartRunnable implements Runnable {
    private final YDThirdVerifyCodeActivity activity;

    private VerifyCodeStartRunnable(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDThirdVerifyCodeActivity activity) {
        return new VerifyCodeStartRunnable(activity);
    }

    @Override
    public void run() {
        activity.setStart();
    }
}
