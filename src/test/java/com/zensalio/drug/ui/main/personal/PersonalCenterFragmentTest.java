package com.zensalio.drug.ui.main.personal;

import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.drug.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.server.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab with nobody logged in: the logged-out header, sign-in open, no seed count. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalCenterFragmentTest {
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start(0);
        System.setProperty("zensalio.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("zensalio.server");
        server.stop();
    }

    @Test
    public void loggedOutViewShowsNoUser() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalCenterFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();

        assertEquals(activity.getString(R.string.not_logined),
                ((TextView) activity.findViewById(R.id.custom_login_text)).getText().toString());
        assertEquals(activity.getString(R.string.sigin_in),
                ((TextView) activity.findViewById(R.id.sigin_text)).getText().toString());
        assertEquals(activity.getString(R.string.seed_available_count),
                ((TextView) activity.findViewById(R.id.seed_count)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_sig_in).isEnabled());
    }
}
