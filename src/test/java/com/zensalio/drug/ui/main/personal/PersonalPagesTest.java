/*
 * Logs the seeded user in through CircleSession, hosts the personal tab in a bare activity and
 * taps one entry, then follows the screen that entry started. The mall's web page and the invite
 * list both come from the replacement server, so their content reflects the server's seed data.
 */
package com.zensalio.drug.ui.main.personal;

import android.content.Intent;
import android.webkit.WebView;

import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static com.zensalio.drug.start.Screens.fetch;
import static com.zensalio.drug.start.Screens.findText;
import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab's entries for a logged-in user: the credit mall opens at the server's mall with
 * the user's credits, and the invite list shows the friends the user invited.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalPagesTest {
    /**
     * The rule's server gives both the login and the pages below their answers.
     */
    @Rule
    public final CircleSession replacement = new CircleSession();

    @Test
    public void creditMallOpensWithTheUsersCredits() throws Exception {
        Intent opened = tap(R.id.ll_mall);
        assertEquals(YDCreditActivity.class.getName(), opened.getComponent().getClassName());
        YDCreditActivity mall = Robolectric.buildActivity(YDCreditActivity.class, opened).setup().get();
        // Fetches the same address the mall's WebView last loaded, since the WebView itself
        // renders nothing under the test runner.
        String page = fetch(shadowOf(mall.mWebView).getLastLoadedUrl());
        // seed.json: alice holds 120 credits, enough for the handbook only.
        assertTrue(page, page.contains("<p id=\"credits\">120</p>"));
        assertTrue(page, page.contains("<li class=\"open\">Pharmacology handbook 100</li>"));
        assertTrue(page, page.contains("<li class=\"locked\">Annual data membership 5000</li>"));
    }

    @Test
    public void inviteListShowsTheInvitedFriends() {
        Intent opened = tap(R.id.rl_invite_friends);
        InviteFriendsActivity invites = Robolectric.buildActivity(InviteFriendsActivity.class, opened).setup().get();
        // The list fills after its request returns, so the first row is waited for and the others
        // are checked directly.
        assertTrue(waitFor(() -> findText(invites.mInviteFriendsRecycler, "139****0011") != null));
        assertNotNull(findText(invites.mInviteFriendsRecycler, "139****0012"));
        assertNotNull(findText(invites.mInviteFriendsRecycler, invites.getString(R.string.have_get_2000_seeds)));
        // Both reward labels appear, which shows that rows in each state are bound to their own
        // text.
        assertNotNull(findText(invites.mInviteFriendsRecycler, invites.getString(R.string.not_get_seeds)));
    }

    /** Logs alice in, shows the personal tab and taps the entry; the screen it starts. */
    private Intent tap(int entry) {
        // Logs in before the tab is created, so the tab is built in the logged-in state.
        replacement.login("alice", "alice123");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalCenterFragment.newInstance()).commitNow();
        // Waits until the entry has its click listener, because clicking before then would start
        // nothing.
        waitFor(() -> host.findViewById(entry).hasOnClickListeners());
        host.findViewById(entry).performClick();
        // peek leaves the intent queued, so the get call below still returns it.
        assertTrue(waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        return shadowOf(host).getNextStartedActivity();
    }
}
