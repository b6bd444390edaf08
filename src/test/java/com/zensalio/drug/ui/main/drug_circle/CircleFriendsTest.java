/*
 * Three tests reach the friends list along the path a user takes: the circle, a new post, the
 * notify friends button, then the list. openFriends ends with a 1500 ms settle. One seed user
 * follows someone and sees that user listed. Another follows nobody and is sent on to the
 * recommended users. One test also checks that showing followed users leaves the repository's
 * recent contacts empty.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDRecommendListActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.YDFriendsListActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The friends list a new post's @ opens: the users one follows, else the way to the recommended users. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleFriendsTest {
    @Rule
    public CircleSession session = new CircleSession();

    /**
     * The steps must run in this order, since each tap lands on the activity that the previous
     * step followed into.
     */
    private static YDFriendsListActivity openFriends() {
        CircleActivity circle = CircleFeedTest.openCircle();
        circle.findViewById(R.id.new_post).performClick();
        YDPostShareActivity post = CircleSession.follow(circle, YDPostShareActivity.class);
        post.findViewById(R.id.notify_friends).performClick();
        YDFriendsListActivity friends = CircleSession.follow(post, YDFriendsListActivity.class);
        CircleSession.settle(1500);
        return friends;
    }

    @Test
    public void followedUsersAreListed() {
        session.login("alice", "alice123");
        YDFriendsListActivity friends = openFriends();
        View root = friends.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Bob Li") != null, 10000);
        CircleSession.shot(friends, "friends");
        // A user who is not followed must be absent here, even though the feed test shows the same
        // user as recommended.
        assertNull(CircleSession.findText(root, "Carol Wang"));
    }

    @Test
    public void listingFollowedUsersLeavesTheRecentContacts() {
        session.login("alice", "alice123");
        View root = openFriends().getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Bob Li") != null, 10000);
        // toBlocking().first() waits for loadFriends' first emission. That emission must be an
        // empty list even after the followed users were shown.
        assertTrue(FriendsRepository.INSTANCE.loadFriends().toBlocking().first().isEmpty());
    }

    @Test
    public void withoutFriendsTheRecommendedUsersAreOffered() {
        session.login("bob", "bob456");
        YDFriendsListActivity friends = openFriends();
        // This seed user follows nobody, so the list offers tv_suggest, whose tap opens the
        // recommended users. Both other seed users are expected there.
        friends.findViewById(R.id.tv_suggest).performClick();
        YDRecommendListActivity recommend = CircleSession.follow(friends, YDRecommendListActivity.class);
        View root = recommend.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Carol Wang") != null, 10000);
        CircleSession.shot(recommend, "recommend");
        assertNotNull(CircleSession.findText(root, "Alice Chen"));
    }
}
