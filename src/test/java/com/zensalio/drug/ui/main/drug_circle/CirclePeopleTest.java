/*
 * Robolectric tests of a member's personal centre, reached by tapping a comment author's name on a
 * post, and of the user's own centre, reached from the feed. openBob reuses CircleDetailTest to
 * open a post, waits for the comment, then climbs from the matching text until it reaches the
 * nick-name view and taps it. aliceFollowsBob reads the server's follows table directly, so each
 * follow or unfollow is checked where it is stored as well as on the screen. The login has to come
 * before openBob or openCircle, because both screens are loaded for the logged-in member.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.follower_list.YDFollowingListActivity;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Another user's personal centre, opened from a comment's author: follow, unfollow, their fans; one's own articles tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CirclePeopleTest {
    /**
     * A new session per test, so rows added to the server's data by one test do not carry over.
     */
    @Rule
    public CircleSession session = new CircleSession();

    /** From the feed, alice's post, its comment by Bob: Bob's personal centre. */
    static YDCirclePersonalCenterActivity openBob() {
        YDCircleDetailActivity detail = CircleDetailTest.openPost(CircleDetailTest.OWN_POST);
        View root = detail.getWindow().getDecorView();
        // The comment has to be drawn before its author's name can be searched for.
        CircleSession.await(() -> CircleSession.findText(root, "Yes, they are clearer now.") != null, 10000);
        View name = CircleSession.findText(root, "Bob Li");
        // The first view showing the name may not be the nick name; each step searches again from
        // two levels above the last hit until the view found has the nick-name id.
        while (name.getId() != R.id.tv_nick_name) {
            name = CircleSession.findText((View) name.getParent().getParent(), "Bob Li");
        }
        name.performClick();
        YDCirclePersonalCenterActivity bob = CircleSession.follow(detail, YDCirclePersonalCenterActivity.class);
        // Gives the personal centre time to load after it opens.
        CircleSession.settle(1000);
        return bob;
    }

    private boolean aliceFollowsBob() {
        // True when any follows row for uid 1001 names memberId 1002.
        return session.server.data().where("follows", "uid", "1001").stream()
                .anyMatch(f -> "1002".equals(f.get("memberId").getAsString()));
    }

    @Test
    public void followUnfollowAndFans() {
        // Carol follows Bob too: his fans list has two rows.
        session.server.data().list("follows").add(stubs.server.Data.obj("uid", "1003", "memberId", "1002"));
        // The extra fans row is added before login, so it is in the data from the first page load.
        session.login("alice", "alice123");
        YDCirclePersonalCenterActivity bob = openBob();
        View root = bob.getWindow().getDecorView();
        // The page shows the followed label only once it has loaded with the seeded follow.
        CircleSession.await(() -> CircleSession.findText(root, bob.getString(R.string.followed)) != null, 10000);
        CircleSession.shot(bob, "personal");
        assertNotNull(CircleSession.findText(root, "Notes from today's pharmacology class."));

        // Tapping while followed unfollows: the server's row has to go first, and only then the
        // label.
        bob.findViewById(R.id.tv_follow).performClick();
        CircleSession.await(() -> !aliceFollowsBob(), 10000);
        CircleSession.await(() -> CircleSession.findText(root, bob.getString(R.string.follow_text)) != null, 10000);
        // Lets the unfollow round settle before the second tap follows again.
        CircleSession.settle(1000);
        bob.findViewById(R.id.tv_follow).performClick();
        CircleSession.await(this::aliceFollowsBob, 10000);

        CircleSession.settle(500);
        // The fans count opens the list of members who follow this one.
        bob.findViewById(R.id.tv_fans_num).performClick();
        YDFollowingListActivity fans = CircleSession.follow(bob, YDFollowingListActivity.class);
        View list = fans.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(list, "Alice Chen") != null, 10000);
        CircleSession.shot(fans, "fans");
        // Each row takes its content's height: both fans are drawn.
        assertNotNull(CircleSession.findText(list, "Carol Wang"));
    }

    @Test
    public void ownArticlesTabListsOwnArticles() {
        session.login("alice", "alice123");
        CircleActivity circle = CircleFeedTest.openCircle();
        circle.findViewById(R.id.right_image).performClick();
        YDCirclePersonalCenterActivity own = CircleSession.follow(circle, YDCirclePersonalCenterActivity.class);
        TabLayout tabs = own.findViewById(R.id.tabs);
        // The tabs arrive asynchronously, so selecting index 1 (the second tab) waits until both
        // exist.
        CircleSession.await(() -> tabs.getTabCount() == 2, 10000);
        tabs.getTabAt(1).select();
        View root = own.getWindow().getDecorView();
        // seed.json: the articles whose columnist is alice
        CircleSession.await(() -> CircleSession.findText(root, "Three new oncology drugs approved this week") != null, 10000);
        CircleSession.settle(1000);
        CircleSession.shot(own, "articles");
        TextView name = own.findViewById(R.id.nick_name);
        assertEquals("Alice Chen", name.getText().toString());
        // A non-zero width shows the name view was laid out, not just given text.
        assertTrue(name.getWidth() > 0);
        assertNotNull(CircleSession.findText(root, "Generic insulin enters late-stage trials"));
        // An article by another columnist must not be in this tab.
        assertNull(CircleSession.findText(root, "Antibody design with structure prediction"));
    }
}
