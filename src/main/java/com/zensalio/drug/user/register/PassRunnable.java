package com.zensalio.drug.user.register;

/**
 * Runnable bound to one activity that calls focusPasswordInput on it when run.
 */
final class PassRunnable implements Runnable {
    private final RegistInputPassActivity activity;

    private PassRunnable(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RegistInputPassActivity activity) {
        return new PassRunnable(activity);
    }

    @Override
    public void run() {
        RegistInputPassActivity.focusPasswordInput(activity);
    }
}
