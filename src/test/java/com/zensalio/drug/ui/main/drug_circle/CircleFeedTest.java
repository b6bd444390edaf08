/*
 * Two tests open the circle the way a user does, starting from DiscoverFragment in a bare
 * BaseActivity, and check what the logged-in seed user sees. openCircle waits for the 药圈 entry,
 * taps the nearest clickable view around it and follows into the CircleActivity it starts. The
 * detail and friends tests use it as their entry point too. Screens are checked by searching the
 * window's view tree for texts, after waiting with CircleSession.await.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.DiscoverFragment;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDSquareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle from the discover tab's 药圈 entry: the feed of the logged-in user, and the square of everyone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleFeedTest {
    @Rule
    public CircleSession session = new CircleSession();

    /** Taps the discover tab's 药圈 entry and opens what it starts. */
    static CircleActivity openCircle() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DiscoverFragment.newInstance()).commitNow();
        CircleSession.await(() -> CircleSession.findText(host.getWindow().getDecorView(), "药圈") != null, 10000);
        // The matched text view may have no click listener of its own, so the tap goes to the
        // nearest ancestor that has one.
        clickable(CircleSession.findText(host.getWindow().getDecorView(), "药圈")).performClick();
        return CircleSession.follow(host, CircleActivity.class);
    }

    /** The view, or the nearest parent, that takes taps. */
    private static View clickable(View view) {
        // Returns the view itself when it already has a listener; otherwise climbs parents until
        // one does. The caller must pass a view that lies inside something clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void feedShowsOwnAndFollowedPostsSquareShowsAll() {
        session.login("alice", "alice123");
        CircleActivity circle = openCircle();
        View root = circle.getWindow().getDecorView();
        // The feed counts as loaded once a followed user's post shows, and the checks below run on
        // that loaded state.
        CircleSession.await(() -> CircleSession.findText(root, "Notes from today's pharmacology class.") != null, 10000);
        CircleSession.shot(circle, "feed");
        // the row's more button (like / comment / forward popup) is drawn and can be tapped
        View more = circle.findViewById(R.id.iv_more);
        // The more button must be shown and laid out with a nonzero size, not merely present in
        // the view tree.
        assertTrue(more.isShown() && more.getWidth() > 0 && more.getHeight() > 0);
        // The own post is listed, while the post of a user who is not followed must be missing
        // from the feed.
        assertNotNull(CircleSession.findText(root, "Anyone tried the new dosing tables?"));
        assertNull(CircleSession.findText(root, "Our ward now double-checks insulin doses."));
        // the recommended user: the one alice does not follow yet
        assertNotNull(CircleSession.findText(root, "Carol Wang"));

        ((View) circle.findViewById(R.id.to_square).getParent()).performClick();
        YDSquareActivity square = CircleSession.follow(circle, YDSquareActivity.class);
        View squareRoot = square.getWindow().getDecorView();
        // The square shows the post hidden from the feed as well as the followed user's post.
        CircleSession.await(() -> CircleSession.findText(squareRoot, "Our ward now double-checks insulin doses.") != null, 10000);
        CircleSession.shot(square, "square");
        assertNotNull(CircleSession.findText(squareRoot, "Notes from today's pharmacology class."));
    }

    @Test
    public void likeFromARowsMorePopupIsKeptAndShownInTheRow() {
        session.login("alice", "alice123");
        CircleActivity circle = openCircle();
        View root = circle.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Notes from today's pharmacology class.") != null, 10000);
        View row = CircleSession.findText(root, "Notes from today's pharmacology class.");
        // The loop climbs to the RecyclerView's direct child, so the more button used belongs to
        // this post's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more).performClick();
        CircleSession.settle(300);
        // The popup is read from the application shadow's latest popup window, and its like item
        // is tapped through its clickable ancestor.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickable(CircleSession.findText(popup, "赞")).performClick();
        // The like must be stored on the server as a favor on post 8002 from member 1001. After
        // that, the row's praise list must be shown and name the liker.
        CircleSession.await(() -> session.server.data().where("favors", "weiboId", "8002").stream()
                .anyMatch(f -> "1001".equals(f.get("memberId").getAsString())), 10000);
        TextView likes = row.findViewById(R.id.praiseListView);
        CircleSession.await(() -> likes.isShown() && likes.getText().toString().contains("Alice Chen"), 10000);
        CircleSession.shot(circle, "feed-liked");
    }
}
