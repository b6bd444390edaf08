/*
 * Checks the news tab's channel tabs and first channel list against the session server, and the
 * channel editor opened from the tab. Host adds NewsFragment into a bare container, the way the
 * main screen's pager hosts it. Each test advances the paused main looper in 50 ms steps, capped
 * at ten seconds of wall time, until the server data has arrived. It then reads the tab labels
 * from the TabLayout, and the list text through shownList and texts, which flatten the shown
 * RecyclerView into strings in layout order.
 */
package com.zensalio.drug.ui.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab shows what the server holds: the default channels as tabs after the subscription
 * page, and the first channel's articles in its list, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsTabTest {

    /** A plain screen that shows the news tab, as the main screen's pager does. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            setContentView(container);
            // commitNow puts the fragment's views in place before setup() returns, so the tests
            // can look them up straight away.
            getSupportFragmentManager().beginTransaction().add(R.id.container, NewsFragment.newInstance()).commitNow();
        }
    }

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void channelsAndFirstChannelsNewsComeFromTheServer() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View root = host.findViewById(R.id.container);
        TabLayout tabs = root.findViewById(R.id.it_news);
        RecyclerView list = null;
        // Stops once the seeded headline is shown. If it never appears, the loop runs out its ten
        // seconds and list may still be null; texts(null) then returns an empty list, and the
        // asserts report what was found.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list = shownList(root);
            if (list != null && texts(list).contains("Three new oncology drugs approved this week")) {
                break;
            }
        }
        // seed.json: Headlines, New drugs and Policy are the default channels; 订阅 comes first.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Headlines", tabs.getTabAt(1).getText().toString());
        assertEquals("New drugs", tabs.getTabAt(2).getText().toString());
        assertEquals("Policy", tabs.getTabAt(3).getText().toString());
        // The first server channel at position 1 is selected, not the subscription page at
        // position 0.
        assertEquals(1, tabs.getSelectedTabPosition());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Three new oncology drugs approved this week"));
        // indexOf gives -1 for a missing title, so this check fails unless both titles are shown,
        // newest first.
        assertTrue(shown.toString(), shown.indexOf("Three new oncology drugs approved this week")
                < shown.indexOf("Hospital procurement rules revised"));
    }

    @Test
    public void theChannelEditorListsTheSubscriptionPageOnceAlsoAfterRotation() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View root = host.findViewById(R.id.container);
        TabLayout tabs = root.findViewById(R.id.it_news);
        // Waits for all four tabs, the subscription page plus three channels, before the editor is
        // opened.
        for (long end = System.currentTimeMillis() + 10000; tabs.getTabCount() < 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The add button starts the channel editor.
        root.findViewById(R.id.add).performClick();
        // idle runs the click's posted work, so the started Intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The controller is kept, not just the activity, so that recreate can be called on it.
        ActivityController<ChannelActivity> editor = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        // A rotation builds the editor again from the same intent.
        editor.recreate();
        // Lets the rebuilt editor bind its list before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> shown = texts(editor.get().findViewById(R.id.recyclerView));
        // frequency counts exact matches, so both a missing entry and a doubled entry fail: the
        // subscription page must appear once after the rebuild.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "订阅"));
    }

    /** The list of the channel page that is shown. */
    private static RecyclerView shownList(View root) {
        // Null until the fragment's layout is in place.
        ViewGroup pager = root.findViewById(R.id.vp_news);
        if (pager == null) {
            return null;
        }
        // Takes the first pager child whose list has at least one row, skipping lists that are
        // still empty.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list;
            }
        }
        return null;
    }

    /**
     * Collects TextView text only, depth-first in child order; null or any other view gives an
     * empty list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
