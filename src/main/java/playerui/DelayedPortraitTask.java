package playerui;

import android.content.pm.ActivityInfo;

/**
 * Delayed task which sends the request to enter portrait mode.
 */
class DelayedPortraitTask implements Runnable {
	final OrientationHandler owner;

	DelayedPortraitTask(OrientationHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Goes through the handler's owner; activity must still be set here.
		owner.owner.activity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
