/*
 * Runnable that dismisses the given NoNetDialog, allowing state loss. NoNetDialog.show posts it
 * with a one-second delay.
 */
package com.base;

final class NoNetDialogDismissTask implements Runnable {
    private final NoNetDialog dialog;

    private NoNetDialogDismissTask(NoNetDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(NoNetDialog dialog) {
        return new NoNetDialogDismissTask(dialog);
    }

    @Override
    public void run() {
        dialog.dismissAllowingStateLoss();
    }
}
