// Stand-in for the AppTrack SDK's visual-config helper (not served): remembers the activity last
// resumed, the one a screenshot would be taken of.
package sdk.screenshot;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity value) {
        activity = new WeakReference<>(value);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
