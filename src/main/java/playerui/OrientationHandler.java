/*
 * Acts on the angles HandlerRotationListener posts as message 888, with the angle in arg1, by
 * flipping OrientationManager's portrait, landscape and pending flags and, 100 ms later, asking
 * the activity for the matching orientation. Nothing changes unless the manager is enabled and the
 * angle falls in the band opposite the current flag.
 */
package playerui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler which invokes the needed orientation change. Prevents to execute same
 * orientation change more than once.
 */
class OrientationHandler extends Handler {
	final OrientationManager owner;

	OrientationHandler(OrientationManager owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		int orientation = 0;
		switch (msg.what) {
		case 888:
			orientation = msg.arg1;
			// Angles between 45 and 225 return early; exact bounds such as 225, 315 or 0, and the
			// -1 sent for unreliable readings, match no branch below.
			if ((orientation > 45 && orientation < 135)
					|| (orientation > 135 && orientation < 225)) {
				return;
			}

			if (orientation > 225 && orientation < 315) {
				// Example: arg1 270 enters here; unlike the portrait branch, landscape also needs
				// DensityUtil.isAutoRotateOn to return true.
				if (owner.portrait
						&& DensityUtil.isAutoRotateOn(owner.activity)
						&& owner.enabled) {
					owner.portrait = false;

					owner.landscape = true;
					owner.pending = false;

					if (owner.activity.getCurrentFocus() != null) {
						owner.inputMethodManager.hideSoftInputFromWindow(owner.activity
								.getCurrentFocus().getWindowToken(), 0);
					}

					postDelayed(new DelayedLandscapeTask(this), 100);
				}
			} else if (((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45))) {
				if (!owner.portrait && owner.enabled) {
					owner.portrait = true;
					owner.landscape = false;
					owner.pending = false;

					if (owner.listener != null) {
						owner.listener.onOrientationChanged(false);
					}

					if (owner.activity.getCurrentFocus() != null) {
						owner.inputMethodManager.hideSoftInputFromWindow(owner.activity
								.getCurrentFocus().getWindowToken(), 0);
					}

					postDelayed(new DelayedPortraitTask(this), 100);
				}
			}

			break;

		default:
			break;
		}
	}
}
