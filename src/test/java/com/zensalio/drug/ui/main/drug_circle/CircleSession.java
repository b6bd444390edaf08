package com.zensalio.drug.ui.main.drug_circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.http.retrofit2.ServerInterceptor;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.start.StartRunner;
import com.zensalio.drug.user.login.YDUserLoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' rule: the replacement server for each test (as a class rule, for the whole class), the app pointed at it;
 * a user logged in through the login screen, screens followed from their callers.
 */
public final class CircleSession extends ExternalResource {
    public ReplacementServer server;
    /** The screen opened last, drawn when a wait times out. */
    private static Activity shown;

    @Override
    protected void before() throws IOException {
        server = ReplacementServer.start(0);
        System.setProperty(ServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** Logs in through the login screen and waits for the session. */
    public void login(String name, String password) {
        YDUserLoginActivity activity = Robolectric.buildActivity(YDUserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_email)).setText(name);
        ((EditText) activity.findViewById(R.id.et_login_pass)).setText(password);
        activity.findViewById(R.id.done).performClick();
        await(() -> UserManager.getInstance().isUserLogin(), 10000);
        settle(300);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the login started (the main screen) is not followed here
        }
    }

    /** Runs the main looper while requests come back, until the condition holds; fails after millis. */
    static void await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                if (shown != null) {
                    shot(shown, "timed-out-" + shown.getClass().getSimpleName());
                }
                throw new AssertionError("timed out");
            }
            settle(50);
        }
    }

    static void settle(long millis) {
        StartRunner.settle(millis);
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        settle(200);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shown = activity;
        settle(300);
        return activity;
    }

    /** The shown view whose text is the given one, or null. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the screen into target/screens/circle-NAME.png (to look at). */
    static void shot(Activity activity, String name) {
        File dir = new File("target/screens");
        dir.mkdirs();
        try {
            StartRunner.write(activity, new File(dir, "circle-" + name + ".png"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
