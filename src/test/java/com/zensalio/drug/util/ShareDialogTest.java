/*
 * Checks that both share controls bring up a bottom-sheet dialog. CircleSession supplies a server
 * whose URL the page links point at. Each test builds the screen with Robolectric, clicks its
 * share control, and then calls assertSheetShowing. Because the looper runs in paused mode, that
 * helper first drains the main looper before inspecting the newest dialog.
 */
package com.zensalio.drug.util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;

import com.android.customviews.widget.AppBar;
import com.android.customviews.widget.BottomBar;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share sheet opens from a web page's share button and from an article's bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogTest {
    /**
     * A class rule, so both tests share one session and its server.
     */
    @ClassRule
    public static final CircleSession session = new CircleSession();

    @Test
    public void webPageShareButtonOpensTheSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("url", session.server.url() + "/news/1");
        WebUrlActivity activity = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        ((AppBar) activity.findViewById(R.id.app_navbar)).getRightImageView().performClick();
        assertSheetShowing();
    }

    @Test
    public void articleBottomBarShareOpensTheSheet() {
        // This host is never set up. It exists only so start() can be called on it and record the
        // intent it launches.
        YDNewsDetailActivity host = Robolectric.buildActivity(YDNewsDetailActivity.class).get();
        YDNewsDetailActivity.start(host, session.server.url() + "/news/1", "5001", "");
        // The captured intent carries whatever start() put in it, and the article screen is then
        // built and set up from that intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        YDNewsDetailActivity activity = Robolectric.buildActivity(YDNewsDetailActivity.class, intent).setup().get();
        ((BottomBar) activity.findViewById(R.id.botton_bar)).getShareContainer().performClick();
        assertSheetShowing();
    }

    private static void assertSheetShowing() {
        // In paused mode, work posted to the main thread does not run on its own. Idling here lets
        // anything the click posted run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the most recently created dialog, so it belongs to the click just made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog);
        assertTrue(dialog.isShowing());
    }
}
