/*
 * Lets a dialog button call back into MainActivity, so the handling of the click lives in
 * onExitClick.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

/**
 * Passes the dialog and the button index on to MainActivity.onExitClick.
 */
final class MainDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener bound to the given activity.
     */
    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onExitClick(dialog, which);
    }
}
