package com.zensalio.drug.user.register;

/**
 * Runnable tied to one phone registration activity; running it calls focusPhoneInput on it.
 */
final class PhoneRunnable implements Runnable {
    private final YDUserRegisterPhoneActivity activity;

    private PhoneRunnable(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(YDUserRegisterPhoneActivity activity) {
        return new PhoneRunnable(activity);
    }

    @Override
    public void run() {
        YDUserRegisterPhoneActivity.focusPhoneInput(activity);
    }
}
