/*
 * Singleton that tracks whether the activity should be portrait or landscape and requests the
 * change. Normally HandlerRotationListener feeds accelerometer angles to OrientationHandler, which
 * flips the flags when enabled. toggleOrientation instead forces a switch and swaps in
 * RotationListener, which re-registers the first listener once the device is held in the new
 * orientation. The flags are package-visible so the handler and the force tasks read and write
 * them directly.
 */
package playerui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

/**
 * Controls and senses screen orientation.
 */
public class OrientationManager {
	private static final String TAG = OrientationManager.class.getSimpleName();

	/**
	 * 重力加速管理器与传感器，判断方向
	 */
	private SensorManager sensorManager;
	private SensorManager rotationSensorManager;
	private Sensor sensor, rotationSensor;
	private HandlerRotationListener sensorListener;
	private RotationListener rotationListener;
	/**
	 * Built by this initializer before the constructor body runs, so the listener made there gets
	 * a non-null handler; as a no-argument Handler it binds to the Looper of the thread that first
	 * calls getInstance.
	 */
	private Handler handler = new OrientationHandler(this);

	/**
	 * While locked is true, register and unregister do nothing.
	 */
	private boolean locked = false;	
	/**
	 * See {@link #setPortraitFlag}.
	 */
	boolean portrait = true;
	/**
	 * See {@link #setPending}.
	 */
	boolean pending = false;

	/**
	 * See {@link #setEnabled}.
	 */
	boolean enabled = false;

	/**
	 * See {@link #isLandscape}.
	 */
	boolean landscape = false;

	/**
	 * Activity whose orientation is managed.
	 */
	Activity activity;

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private volatile static OrientationManager instance;
	/**
	 * Used to hide the soft keyboard before each orientation request.
	 */
	final InputMethodManager inputMethodManager;

	/**
	 * Creates a new OrientationManager object.
	 * 
	 * @param context
	 */
	private OrientationManager(Context context) {
		this.sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.sensorListener = new HandlerRotationListener(handler);
		this.rotationSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		this.rotationSensor = rotationSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		rotationListener = new RotationListener();
		this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * The context only matters on the first call; later calls return the existing instance and
	 * ignore their argument.
	 */
	public static OrientationManager getInstance(Context context) {
		if (null == instance) {
			synchronized (OrientationManager.class) {
				if (null == instance) {
					instance = new OrientationManager(context);
				}
			}
		}
		return instance;
	}


	/**
	 * 注册监听器
	 * 
	 * @param activity
	 */
	public void register(Activity activity) {
		// OrientationHandler and the force tasks read this activity, so register must run before
		// rotations are expected.
		if (!locked) {
			this.activity = activity;
			sensorManager.registerListener(sensorListener, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}	

	public void unregister() {
		if (!locked) {
			// Removes both listeners, covering the case where a toggle left RotationListener
			// registered.
			sensorManager.unregisterListener(sensorListener);
			rotationSensorManager.unregisterListener(rotationListener);
		}
	}	

	/**
	 * 设置当前方向标志并切换屏幕方向
	 */
	public void setPortrait(boolean portrait) {
		// toggleOrientation flips the flag just stored, so the argument names the orientation
		// being left: setPortrait(true) requests landscape.
		this.portrait = portrait;
		
		toggleOrientation();
	}

	/**
	 * Stops sensor-driven rotation, flips the flags and requests the opposite orientation 100 ms
	 * later. rotationListener restores sensorListener only once the device is physically held in
	 * the new orientation, so the sensor does not rotate straight back.
	 */
	public void toggleOrientation() {
		sensorManager.unregisterListener(sensorListener);
		rotationSensorManager.registerListener(rotationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
		// The landscape branch leaves pending as it is, while the portrait branch clears it.
		if (portrait) {
			this.portrait = false;
			this.landscape = true;
			if (activity != null
					&& activity.getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						activity.getCurrentFocus().getWindowToken(), 0);
			}
			handler.postDelayed(ForceLandscapeTask.create(this), 100);
		} else {
			this.portrait = true;
			this.pending = false;
			this.landscape = false;

			if (activity != null
					&& activity.getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						activity.getCurrentFocus().getWindowToken(), 0);
			}
			handler.postDelayed(ForcePortraitTask.create(this), 100);
		}
	}

	/**
	 * While pending is true, {@link #isLandscapeLocked} returns false.
	 * 
	 * @param pending
	 */
	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public boolean isPending() {
		return pending;
	}

	public void setPortraitFlag(boolean isPortrait) {
		this.portrait = isPortrait;
	}

	public boolean isPortrait() {
		return portrait;
	}

	/**
	 * enabled starts false, so OrientationHandler ignores sensor angles until this is called with
	 * true; toggleOrientation does not check it.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}	

	public boolean isLandscape() {
		return landscape;
	}

	/**
	 * 横屏切换时加锁
	 *
	 * @return
	 */
	public boolean isLandscapeLocked() {
		// Example: after a toggle to landscape with pending false this returns true;
		// setPending(true) makes it false without changing landscape.
		return landscape && !isPending();
	}


	/**
	 * Only OrientationHandler's portrait branch calls this, passing false; toggleOrientation never
	 * notifies it.
	 */
	OrientationListener listener;

	public interface OrientationListener {
		public void onOrientationChanged(boolean isPortrait);
	}

	public void setListener(OrientationListener listener) {
		this.listener = listener;
	}

	/**
	 * Turns each accelerometer reading into an angle and posts it to the handler, so every
	 * decision runs on the handler's thread.
	 */
	public class HandlerRotationListener implements SensorEventListener {
		public static final int UNKNOWN = -1;
		private static final int PORTRAIT = 0;
		private static final int LANDSCAPE = 1;
		private static final int REVERSE = 2;

		private Handler handler;

		public HandlerRotationListener(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;

			// this shows orientation 0 - 359, with 0 as PORTRAIT
			int orientation = UNKNOWN;
			float X = -values[0];
			float Y = -values[1];
			float Z = -values[2];
			// The angle is kept only while 4·(X²+Y²) ≥ Z²; lying flat, values (0, 0, 9.8) give 0 <
			// 96, so UNKNOWN (-1) is posted.
			float magnitude = X * X + Y * Y;
			// Don't trust the angle if the magnitude is small compared to the y
			// value
			if (magnitude * 4 >= Z * Z) {
				float OneEightyOverPi = 57.29577957855f;
				float angle = OneEightyOverPi * (float) Math.atan2(-Y, X);
				// 57.29577957855 converts radians to degrees. Example: values (9.8, 0, 0) give X =
				// -9.8, Y = 0, angle 180, orientation 90 - 180 = -90, normalized to 270.
				orientation = 90 - Math.round(angle);
				// normalize to 0 - 359 range
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			if (handler != null) {
				// The what code 888 must match the case in OrientationHandler; the angle travels
				// in arg1.
				handler.obtainMessage(888, orientation, 0).sendToTarget();
			}
		}

	}

	/**
	 * Registered only during a forced toggle; it compares the device angle with the portrait flag
	 * that toggleOrientation has already flipped.
	 */
	public class RotationListener implements SensorEventListener {
		public static final int UNKNOWN = -1;
		private static final int PORTRAIT = 0;
		private static final int LANDSCAPE = 1;
		private static final int REVERSE = 2;

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;

			// this shows orientation 0 - 359, with 0 as PORTRAIT
			int orientation = UNKNOWN;
			float X = -values[0];
			float Y = -values[1];
			float Z = -values[2];
			float magnitude = X * X + Y * Y;

			// Don't trust the angle if the magnitude is small compared to the y
			// value
			if (magnitude * 4 >= Z * Z) {
				float OneEightyOverPi = 57.29577957855f;
				float angle = OneEightyOverPi * (float) Math.atan2(-Y, X);
				orientation = 90 - Math.round(angle);
				// normalize to 0 - 359 range
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			// Example: after a toggle to landscape portrait is false, so an angle of 270 swaps the
			// listeners back, while a portrait angle such as 10 is ignored.
			if (orientation > 225 && orientation < 315) {
				if (!portrait) {
					sensorManager.registerListener(sensorListener, sensor,
							SensorManager.SENSOR_DELAY_UI);
					rotationSensorManager.unregisterListener(rotationListener);
				}
			} else if (((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45))) {
				if (portrait) {
					sensorManager.registerListener(sensorListener, sensor,
							SensorManager.SENSOR_DELAY_UI);
					rotationSensorManager.unregisterListener(rotationListener);
				}
			}
		}

	} 
}
