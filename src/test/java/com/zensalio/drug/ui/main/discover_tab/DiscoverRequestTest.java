/*
 * One test runs DiscoverRequest's fetch twice against a ReplacementServer, once while it runs and
 * once after it has stopped. The zensalio.server system property carries the server's url. The
 * discover value is reset to null before each fetch, so awaitDiscover, which waits for a non-null
 * value, sees only the new result. The entry titles of all categories are flattened into one
 * string for comparison.
 */
package com.zensalio.drug.ui.main.discover_tab;

import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.Discover;
import com.zensalio.drug.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover content the splash fetches for the discover tab: the server's categories, and the
 * built-in circle and book store entries when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscoverRequestTest {

    @After
    public void clearServer() {
        // System properties are process wide, so this one is cleared after each test to keep later
        // tests off this test's server url.
        System.clearProperty("zensalio.server");
    }

    @Test
    public void fetchTakesTheServersContentAndFallsBackToTheBuiltIn() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty("zensalio.server", server.url());
        DiscoverRequest.INSTANCE.setDiscover(null);
        DiscoverRequest.INSTANCE.fetchDiscover(ZensalioService.INSTANCE.getZensalioApi());
        assertEquals("[药圈, 书店, Drug data, Events]", titles(awaitDiscover()));

        // With the server stopped the same fetch cannot reach it. The expected titles then come
        // from the app's string resources, not from the server.
        server.stop();
        DiscoverRequest.INSTANCE.setDiscover(null);
        DiscoverRequest.INSTANCE.fetchDiscover(ZensalioService.INSTANCE.getZensalioApi());
        assertEquals("[" + getApplication().getString(R.string.zensalio_circcle) + ", "
                + getApplication().getString(R.string.book_store) + "]", titles(awaitDiscover()));
    }

    /**
     * Polls the shared DiscoverRequest until its value is non-null, idling the paused main looper
     * and sleeping 20 ms each round. It fails after 10 seconds.
     */
    private static Discover awaitDiscover() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (DiscoverRequest.INSTANCE.getDiscover() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no discover content");
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return DiscoverRequest.INSTANCE.getDiscover();
    }

    /**
     * Titles come out in category order and then entry order. For example, two categories of two
     * entries each give four titles in one bracketed list.
     */
    private static String titles(Discover discover) {
        List<String> titles = new ArrayList<>();
        for (Discover.DiscoverBean category : discover.getDiscover()) {
            for (Discover.DiscoverBean.DatalistBean entry : category.getDatalist()) {
                titles.add(entry.getTitle());
            }
        }
        return titles.toString();
    }
}
