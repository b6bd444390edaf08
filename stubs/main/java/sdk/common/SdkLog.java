// Stand-in for the AppTrack SDK's log (not served): level "e" logs an error, any other level info.
package sdk.common;

import android.util.Log;

public final class SdkLog {

    private static final String TAG = "AppTrack";

    private SdkLog() {
    }

    public static void log(String level, String message) {
        if ("e".equals(level)) {
            Log.e(TAG, String.valueOf(message));
        } else {
            Log.i(TAG, String.valueOf(message));
        }
    }
}
