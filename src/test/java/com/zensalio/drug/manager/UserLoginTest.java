/*
 * Drives the login screen against the CircleSession server. It types a name and password, presses
 * done, then polls UserManager until the login lands or the wait ends. The @Before step logs out
 * the shared UserManager singleton, so each test starts with no user. The tests cover a refused
 * password, the fields kept after a right one, a stored password that differs from the typed one
 * yet still works for autoLogin, and logout clearing the user.
 */
package com.zensalio.drug.manager;

import android.os.Looper;
import android.widget.EditText;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.user.login.YDUserLoginActivity;

import app.user.UserPreferences;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen against the replacement server: the user it logs in is held by UserManager,
 * a wrong password is refused, and logout clears the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    /**
     * A class rule, so the one server it holds is set up once and shared by all three tests.
     */
    @ClassRule
    public static final CircleSession session = new CircleSession();

    @Before
    public void loggedOut() {
        UserManager.getInstance().userLogout();
    }

    private static YDUserLoginActivity login(String name, String password) {
        // setup() takes the activity through create, start and resume, so its fields and button
        // exist before they are filled and clicked.
        YDUserLoginActivity activity = Robolectric.buildActivity(YDUserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_email)).setText(name);
        ((EditText) activity.findViewById(R.id.et_login_pass)).setText(password);
        activity.findViewById(R.id.done).performClick();
        return activity;
    }

    /**
     * Idles the main looper so posted callbacks run, sleeping 20 ms between checks for work on
     * other threads; the final check decides the result, so a condition that turns true at the
     * deadline still counts.
     */
    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void rightPasswordLogsInWrongPasswordIsRefused() throws Exception {
        login("alice", "wrong-password");
        // A refusal can only show as no login, so nothing ends this wait early and it is kept to
        // two seconds.
        assertFalse(await(() -> UserManager.getInstance().isUserLogin(), 2000));

        login("alice", "alice123");
        assertTrue(await(() -> UserManager.getInstance().isUserLogin(), 10000));
        UserManager manager = UserManager.getInstance();
        assertEquals("1001", manager.getUid());
        assertEquals("alice", manager.getName());
        assertEquals("13800000001", manager.getPhone());
        assertTrue(manager.getToken() != null && !manager.getToken().isEmpty());
    }

    @Test
    public void storedPasswordIsNotTheTypedOneAndStillSignsInAgain() throws Exception {
        YDUserLoginActivity activity = login("alice", "alice123");
        assertTrue(await(() -> UserManager.getInstance().isUserLogin(), 10000));
        assertNotEquals("alice123", UserPreferences.getPassword(activity));

        UserManager.getInstance().userLogout();
        UserManager.getInstance().autoLogin(activity);
        assertTrue(await(() -> UserManager.getInstance().isUserLogin(), 10000));
        assertEquals("1001", UserManager.getInstance().getUid());
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        YDUserLoginActivity activity = login("bob", "bob456");
        assertTrue(await(() -> UserManager.getInstance().isUserLogin(), 10000));

        UserManager.getInstance().logoutClicked(activity);
        assertTrue(await(() -> !UserManager.getInstance().isUserLogin(), 10000));
        assertNull(UserManager.getInstance().getUid());
        assertEquals("", UserManager.getInstance().getName());
    }
}
