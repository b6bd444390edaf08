// Stand-in for the AppTrack SDK's shake-to-configure listener (not served): a shake would send a
// screenshot of the current page to the visual-config service, which can't be had; it counts the
// shakes and uploads nothing.
package sdk.screenshot;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ScreenshotReporter implements SensorEventListener {

    public String sessionId;
    public String componentId;
    public String uploadQuery;
    private int shakes;

    public ScreenshotReporter(String sessionId, String componentId, String uploadQuery) {
        this.sessionId = sessionId;
        this.componentId = componentId;
        this.uploadQuery = uploadQuery;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
            shakes++;
            Log.i("AppTrack", "shake " + shakes + " on " + ActivityTracker.getInstance().getActivity()
                    + " (session " + sessionId + ", component " + componentId + "): no upload");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
