/*
 * Wraps a PicSaveSuccessDialog in a Runnable that closes it when run, which suits posting with a
 * delay; dismissal allows state loss.
 */
package com.android.customviews.alert;

final class DismissPicSaveRunnable implements Runnable {
    private final PicSaveSuccessDialog dialog;

    private DismissPicSaveRunnable(PicSaveSuccessDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(PicSaveSuccessDialog dialog) {
        return new DismissPicSaveRunnable(dialog);
    }

    @Override
    public void run() {
        dialog.dismissAllowingStateLoss();
    }
}
