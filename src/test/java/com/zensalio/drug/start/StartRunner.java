package com.zensalio.drug.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a user's launcher tap makes it, run under Robolectric: starts the replacement
 * server on a loopback port and points the app at it, launches the manifest's launcher activity,
 * grants the permissions it asks for, follows each activity the app starts (the guide's last page's
 * start button is tapped) and writes a PNG of each screen to target/screens/, on the main screen one
 * for each tab of the bottom bar.
 * Run: mvn -B -Dtest=StartRunner test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRunner {

    private static final String SERVER_PROPERTY = "zensalio.server";

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty(SERVER_PROPERTY, server.url());
        File screens = new File(System.getProperty("screens.dir", "target/screens"));
        screens.mkdirs();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new AssertionError("no launcher activity in the manifest");
            }
            int shot = 0;
            List<String> visited = new ArrayList<>();
            while (intent != null && visited.size() < 8) {
                Activity activity = launch(intent);
                visited.add(activity.getClass().getSimpleName());
                grantRequestedPermissions(activity);
                settle(3000);
                write(activity, new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())));
                // The main screen's bottom bar: each tab drawn in turn.
                for (String tab : new String[]{"tab_school", "tab_discover", "tab_personal"}) {
                    View tabView = activity.findViewById(activity.getResources().getIdentifier(tab, "id", activity.getPackageName()));
                    if (tabView != null) {
                        tabView.performClick();
                        settle(1500);
                        write(activity, new File(screens, String.format("%02d-%s-%s.png", ++shot, activity.getClass().getSimpleName(), tab)));
                    }
                }
                // The platform's permission dialog is started too: it is no screen of the app.
                do {
                    intent = shadowOf(app).getNextStartedActivity();
                } while (intent != null && intent.getComponent() == null);
                if (intent == null) {
                    intent = tapOn(activity);
                }
            }
            System.out.println("screens " + visited + " in " + screens.getAbsolutePath());
        } finally {
            System.clearProperty(SERVER_PROPERTY);
            server.stop();
        }
    }

    private static Activity launch(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        controller.setup();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the activity's permission request as a user who taps "allow".
     */
    private static void grantRequestedPermissions(Activity activity) {
        settle(200);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /**
     * A screen that starts nothing by itself waits for a tap: the guide's start button.
     */
    private static Intent tapOn(Activity activity) {
        int id = activity.getResources().getIdentifier("start_", "id", activity.getPackageName());
        View last = null;
        View pager = activity.findViewById(activity.getResources().getIdentifier("guide_vp", "id", activity.getPackageName()));
        if (pager instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) pager;
            vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
            settle(300);
            last = visibleView(vp, id);
        }
        if (last == null) {
            return null;
        }
        last.performClick();
        settle(300);
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * The shown view with the id among the group's pages.
     */
    static View visibleView(android.view.ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper while background requests come back, for about the given time.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long idled = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            idled += 50;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end || idled < millis);
    }

    public static void write(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
