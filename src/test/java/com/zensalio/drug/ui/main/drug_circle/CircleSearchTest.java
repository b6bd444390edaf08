/*
 * Drives the circle feed's search row through one logged-in session: it opens the search screen
 * from the feed and checks that a query brings up matching users, that a whitespace-only query
 * only raises the code's message, that each query joins the history shown when the box is empty,
 * and that the history's delete empties it. Every step waits on the main looper through
 * CircleSession, so results that arrive later are seen before each check.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.search.CircleSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The circle search from the feed's search row: a query finds users and is kept in the history; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleSearchTest {
    @Rule
    public CircleSession session = new CircleSession();

    /**
     * Types the text and presses Enter as a down and up pair, the way a keyboard would, so the
     * box's key listener starts the search, then runs the looper for half a second.
     */
    private static void enter(EditText edit, String text) {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        CircleSession.settle(500);
    }

    @Test
    public void queryFindsUsersBlankQueryIsNotSent() {
        session.login("alice", "alice123");
        CircleActivity circle = CircleFeedTest.openCircle();
        View row = CircleSession.findText(circle.getWindow().getDecorView(), circle.getString(R.string.searchbar_txv));
        // findText returns the label itself, but the click listener sits on an ancestor, so the
        // loop climbs parents until it reaches one that has a listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Builds the search screen from the intent the row's click started; follow fails if the
        // circle started nothing or started another screen.
        CircleSearchActivity search = CircleSession.follow(circle, CircleSearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText edit = search.findViewById(R.id.edit_text);

        enter(edit, "carol");
        CircleSession.await(() -> CircleSession.findText(root, "Carol Wang") != null, 10000);
        CircleSession.shot(search, "search");

        // blank: the code's message instead of a search
        edit.setText("");
        // Empties the box and lets it settle first, so the blank entry below is made from the
        // empty state, with the history showing.
        CircleSession.settle(500);
        // Three spaces count as blank, so the query is trimmed before it is checked.
        enter(edit, "   ");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // the emptied box's history stays: no results replace it
        String title = search.getString(R.string.newstab_search_history);
        assertNotNull(CircleSession.findText(root, title));

        // a second search; an emptied box shows both under the history's title, then the recommendations
        enter(edit, "bob");
        CircleSession.await(() -> CircleSession.findText(root, "Bob Li") != null, 10000);
        edit.setText("");
        // Emptying the box brings the history back, and the test waits up to ten seconds for its
        // title to be shown.
        CircleSession.await(() -> CircleSession.findText(root, title) != null, 10000);
        CircleSession.shot(search, "search-history");
        assertNotNull(CircleSession.findText(root, "carol"));
        assertNotNull(CircleSession.findText(root, "bob"));
        assertNotNull(CircleSession.findText(root, search.getString(R.string.beans_recommend_title)));

        // the title's delete clears the history
        View titleRow = (View) CircleSession.findText(root, title).getParent();
        titleRow.findViewById(R.id.ic_delete).performClick();
        CircleSession.settle(500);
        // findText matches only visible views, so null means the title is hidden or removed, and
        // the same holds for the entry below it.
        assertNull(CircleSession.findText(root, title));
        assertNull(CircleSession.findText(root, "carol"));
    }
}
