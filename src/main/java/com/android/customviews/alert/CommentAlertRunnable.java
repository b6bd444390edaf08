/*
 * Holds one CommentAlertDialog so a posted or delayed task can close it later through the static
 * CommentAlertDialog.dismiss; instances come only from create.
 */
package com.android.customviews.alert;

/**
 * Runnable that dismisses the captured dialog when run.
 */
final class CommentAlertRunnable implements Runnable {
    private final CommentAlertDialog dialog;

    private CommentAlertRunnable(CommentAlertDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(CommentAlertDialog dialog) {
        return new CommentAlertRunnable(dialog);
    }

	@Override
	public void run() {
		CommentAlertDialog.dismiss(dialog);
	}
}
