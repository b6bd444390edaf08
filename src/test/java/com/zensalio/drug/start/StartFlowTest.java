/*
 * Drives the app's start under Robolectric with a paused main looper. Each test builds the splash
 * activity and reads what it starts from the application shadow's queue of started intents. The
 * first two tests grant the needed permissions up front and differ only in the "once" preference,
 * which gives either the guide-then-main path or the direct path to the main screen. The third
 * grants nothing and answers the splash's own permission request with denials. Looper time passes
 * only through StartRunner.settle or idleFor, and each getNextStartedActivity call takes one
 * intent off the queue.
 */
package com.zensalio.drug.start;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.guide.YDGuideActivity;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.YDSplashActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, guide on the first launch, main screen on later ones, and a denied permission.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFlowTest {

    /**
     * The first two tests grant these before the splash is built; the denial test grants none, so
     * the splash has to ask for them.
     */
    private static final String[] NECESSARY = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    @Rule
    public final CircleSession session = new CircleSession();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchShowsGuideThenMain() {
        shadowOf(app).grantPermissions(NECESSARY);
        YDSplashActivity splash = Robolectric.buildActivity(YDSplashActivity.class).setup().get();
        // Advances the paused looper by at least 500 ms of looper time. settle idles in 50 ms
        // steps until both the wall clock and the idled total reach the figure, so anything the
        // splash posted with a delay up to that long has run.
        StartRunner.settle(500);

        // Takes the oldest started intent off the queue; a later call returns the next one or
        // null.
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(YDGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        YDGuideActivity guide = Robolectric.buildActivity(YDGuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Jumps to the last page without smooth scrolling; with 4 pages, getCount() - 1 is 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        StartRunner.settle(200);
        // visibleView returns the first VISIBLE view with this id among the pager's children, so a
        // hidden copy on another page is passed over.
        View start = StartRunner.visibleView(pager, R.id.start_);
        assertNotNull("the last page shows no start button", start);
        start.performClick();

        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        shadowOf(app).grantPermissions(NECESSARY);
        // The flag is set before the splash exists, which this test takes as a later launch;
        // commit() finishes the write before returning.
        app.getSharedPreferences("once", Context.MODE_PRIVATE).edit().putBoolean("first_2940", true).commit();

        YDSplashActivity splash = Robolectric.buildActivity(YDSplashActivity.class).setup().get();
        StartRunner.settle(2000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsAskAgainThenExit() {
        YDSplashActivity splash = Robolectric.buildActivity(YDSplashActivity.class).setup().get();
        StartRunner.settle(200);
        // Because nothing was granted, the splash requests permissions; the shadow keeps the last
        // request with its request code and permission list.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        // After a plain denial Android asks for a rationale next time: the user did not tick
        // "don't ask again".
        for (String permission : request.requestedPermissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Builds one DENIED result for each requested permission and passes them straight to the
        // callback, as the platform would after the user refuses.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        StartRunner.settle(200);

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog after the denial", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("为了正常使用APP，必须开启电话和储存权限。", message.getText().toString());
        Intent started = shadowOf(app).getNextStartedActivity();
        // No app screen may start yet; an intent with no component is the platform's permission
        // request, which the shadow records as well.
        assertTrue(started == null || started.getComponent() == null);

        // button2 is an alert dialog's negative button.
        dialog.findViewById(android.R.id.button2).performClick();
        // The exit comes a second after the toast, in the looper's time, however busy the machine.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        assertEquals("获取权限失败，即将退出", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
