/*
 * Starts the splash with storage and phone permissions granted and a first-run flag set, then
 * builds MainActivity from the intent the splash fires. It clicks through the tabs and checks each
 * against the CircleSession server's data. News is checked by an article title anywhere in the
 * window, School by the URL its shown web view loaded, Discover by an entry title, and the
 * personal tab by the not-logged-in text. Both finders walk the view tree depth first and return
 * the first match.
 */
package com.zensalio.drug.start;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.YDSplashActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen reached from the splash: each tab shows what the replacement server holds.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabsTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void eachTabShowsTheServersContent() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash is built, so its runtime permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Sets "first_2940" in the "once" preferences before the splash reads them; commit, unlike
        // apply, writes at once.
        app.getSharedPreferences("once", Context.MODE_PRIVATE).edit().putBoolean("first_2940", true).commit();
        Robolectric.buildActivity(YDSplashActivity.class).setup();
        StartRunner.settle(2000);
        // The splash's next started intent is used to build MainActivity, so the main screen gets
        // whatever the splash put in it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartRunner.settle(3000);
        View root = main.getWindow().getDecorView();
        ViewPager pager = main.findViewById(R.id.main_view_pager);

        // News: the first channel's articles
        JsonObject article = session.server.data().where("articles", "typeId", "1").get(0);
        assertNotNull("news list lacks " + article.get("informationTitle"),
                findText(root, article.get("informationTitle").getAsString()));

        // School: the list page the server writes for typeShow 1
        main.findViewById(R.id.tab_school).performClick();
        StartRunner.settle(300);
        // School is page index 1 of the pager; the personal tab is checked as index 3 below.
        assertEquals(1, pager.getCurrentItem());
        WebView web = findWebView(pager);
        assertNotNull(web);
        // The loaded URL is the failure message, so a wrong page shows what was loaded instead.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("weibo/toCurrIndex?typeShow=1"));

        // Discover: the server's entries
        main.findViewById(R.id.tab_discover).performClick();
        StartRunner.settle(300);
        String entry = session.server.data().list("discover").get(0).getAsJsonObject()
                .getAsJsonArray("datalist").get(0).getAsJsonObject().get("title").getAsString();
        assertNotNull("discover lacks " + entry, findText(root, entry));

        // Personal centre, logged out
        main.findViewById(R.id.tab_personal).performClick();
        StartRunner.settle(300);
        assertEquals(3, pager.getCurrentItem());
        assertNotNull(findText(root, main.getString(R.string.not_logined)));
    }

    /**
     * Children are visited in index order, depth first; the text must match exactly, and null
     * means no match anywhere below view.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView findWebView(View view) {
        // Only a shown web view whose last URL contains toCurrIndex counts, so other tabs' web
        // views are passed over; String.valueOf turns a null URL into "null" instead of throwing.
        if (view instanceof WebView && view.isShown()
                && String.valueOf(shadowOf((WebView) view).getLastLoadedUrl()).contains("toCurrIndex")) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
