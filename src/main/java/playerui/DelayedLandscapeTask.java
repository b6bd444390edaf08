package playerui;

import android.content.pm.ActivityInfo;

/**
 * Delayed task which sends the request to enter landscape mode.
 */
class DelayedLandscapeTask implements Runnable {
	final OrientationHandler owner;

	DelayedLandscapeTask(OrientationHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Goes through the handler's owner; activity must still be set when this runs.
		owner.owner.activity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
