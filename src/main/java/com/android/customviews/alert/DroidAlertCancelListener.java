package com.android.customviews.alert;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; each click goes to
 * DroidAlert.onNegativeClick.
 */
final class DroidAlertCancelListener implements DialogInterface.OnClickListener {
    private static final DroidAlertCancelListener instance = new DroidAlertCancelListener();

    private DroidAlertCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		DroidAlert.onNegativeClick(dialogInterface, which);
	}
}
