package playerui;

import android.content.pm.ActivityInfo;

/**
 * Task forcing the activity to get into landscape mode.
 */
final class ForceLandscapeTask implements Runnable {
	private final OrientationManager owner;

	/**
	 * Private constructor; create() is the only way in and returns a plain Runnable for
	 * postDelayed.
	 */
	private ForceLandscapeTask(OrientationManager owner) {
		this.owner = owner;
	}

	/**
	 * Create new task instance.
	 * 
	 * @param owner
	 * @return
	 */
	public static Runnable create(OrientationManager owner) {
		return new ForceLandscapeTask(owner);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Runs on the manager's handler after the delay; activity must have been set by
		// register().
		owner.activity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
