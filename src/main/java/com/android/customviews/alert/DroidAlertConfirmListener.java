package com.android.customviews.alert;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; each click goes to
 * DroidAlert.ProfilePagerAdapter.access$1100.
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
		DroidAlert.ProfilePagerAdapter.access$1100(dialogInterface, which);
	}
}
