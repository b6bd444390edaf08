/*
 * Builds the school tab in a bare activity and checks its two tabs and the address the classes
 * list loaded. It then fetches that page from the replacement server over HTTP and checks which
 * seeded classes it holds.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school tab: two tabs (classes, reviews); the visible list loads the classes page, and the
 * server answers that page with the classes it holds.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SchoolFragmentTest {
    /**
     * The rule sets the server property before the tab is built, and the list's address depends on
     * it.
     */
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void classesListLoadsTheServersClasses() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SchoolFragment.newInstance()).commitNow();
        // Idling lets the tab's pager create its child list fragments.
        shadowOf(getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.school_class), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.school_review), tabs.getTabAt(1).getText().toString());

        // Stays null unless a child list has a url ending in typeShow=1, and in that case the
        // assertion below fails with null.
        String loaded = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            SchoolListFragment list = (SchoolListFragment) f;
            if (list.url.endsWith("typeShow=1")) {
                loaded = shadowOf(list.webView).getLastLoadedUrl();
            }
        }
        // The setting zensalio.server points the page's address at the replacement session.server.
        assertEquals(loaded, session.server.url() + "/snsPros/weibo/toCurrIndex?typeShow=1", loaded);

        // getFile keeps the path and query, so "/snsPros/weibo/toCurrIndex?typeShow=1" is put back
        // onto the server's base.
        URL page = new URL(session.server.url() + new URL(loaded).getFile());
        String html;
        try (InputStream in = ((HttpURLConnection) page.openConnection()).getInputStream()) {
            // The \A delimiter makes the whole stream a single token, so next returns the entire
            // page.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(html, html.contains("Pharmacology basics: half-life"));
        assertTrue(html, html.contains("Reading a package insert"));
        // The live class is absent from the typeShow=1 page.
        assertFalse(html, html.contains("Live class: antibiotic stewardship"));
    }
}
