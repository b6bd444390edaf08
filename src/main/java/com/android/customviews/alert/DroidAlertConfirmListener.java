package com.android.customviews.alert;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; each click goes to
 * DroidAlert.onPositiveClick.
 */
final class DroidAlertConfirmListener implements DialogInterface.OnClickListener {
    private static final DroidAlertConfirmListener instance = new DroidAlertConfirmListener();

    private DroidAlertConfirmListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		DroidAlert.onPositiveClick(dialogInterface, which);
	}
}
