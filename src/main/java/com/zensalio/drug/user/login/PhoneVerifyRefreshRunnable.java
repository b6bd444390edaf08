/*
 * Runnable that calls setTimeButton on a YDThirdVerifyPhoneActivity when run; create keeps the
 * constructor private, so callers get a plain Runnable to post.
 */
package com.zensalio.drug.user.login;

final class PhoneVerifyRefreshRunnable implements Runnable {
    private final YDThirdVerifyPhoneActivity activity;

    private PhoneVerifyRefreshRunnable(YDThirdVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDThirdVerifyPhoneActivity activity) {
        return new PhoneVerifyRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.setTimeButton();
    }
}
