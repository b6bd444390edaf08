/*
 * Hosts the personal tab in a bare activity without logging anyone in, and checks the header's
 * logged-out texts and that sign-in stays enabled.
 */
package com.zensalio.drug.ui.main.personal;

import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab with nobody logged in: the logged-out header, sign-in open, no seed count. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalCenterFragmentTest {
    /**
     * No login happens here, but the rule still starts the replacement server and points the app
     * at it for any request the tab makes.
     */
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void loggedOutViewShowsNoUser() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalCenterFragment.newInstance()).commitNow();
        // With the looper paused, work the fragment posted while being shown runs only when the
        // looper is idled.
        shadowOf(getMainLooper()).idle();

        assertEquals(activity.getString(R.string.not_logined),
                ((TextView) activity.findViewById(R.id.custom_login_text)).getText().toString());
        assertEquals(activity.getString(R.string.sigin_in),
                ((TextView) activity.findViewById(R.id.sigin_text)).getText().toString());
        // With no user logged in, the seed count shows the bare string resource rather than a
        // number.
        assertEquals(activity.getString(R.string.seed_available_count),
                ((TextView) activity.findViewById(R.id.seed_count)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_sig_in).isEnabled());
    }
}
