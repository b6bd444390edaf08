package com.android.customviews.alert;

/**
 * Dismisses allowing state loss, so it can run after the state is saved.
 */
final class DismissPicSaveRunnable implements Runnable {
    private final PicSaveSuccessDialog dialog;

    private DismissPicSaveRunnable(PicSaveSuccessDialog dialog2) {
        dialog = dialog2;
    }

    public static Runnable create(PicSaveSuccessDialog dialog2) {
        return new DismissPicSaveRunnable(dialog2);
    }

    @Override
    public void run() {
        dialog.dismissAllowingStateLoss();
    }
}
