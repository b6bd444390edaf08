/*
 * Walks the school tab's courses through their web pages. Bridge calls stand in for what the
 * pages' scripts would call, and the server's HTML is fetched to check those calls. One course
 * goes from the list to its detail page, then to sign-up, whose form posts twice and is stored
 * once. Another course opens a live room and a playback with the ids its page passes.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.base.BaseActivity;
import com.google.gson.JsonObject;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.activity.LiveNativeActivity;
import com.zalrerex.cloudlive.activity.PlaybackNativeActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.zensalio.drug.start.Screens.callBridge;
import static com.zensalio.drug.start.Screens.fetch;
import static com.zensalio.drug.start.Screens.post;
import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course of the school tab's list opens at the server's detail page, whose sign-up button opens
 * the sign-up page; its form signs the user up once, and the page's bridge shows the answer and
 * closes the page; a course with a live room and a playback opens both with the seed's codes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SchoolCourseTest {
    /**
     * The server holds the seeded courses and records sign-ups, so the test can read back the
     * posted form.
     */
    @Rule
    public final CircleSession replacement = new CircleSession();

    @Test
    public void courseOpensFromTheListAndSignsUpOnce() throws Exception {
        // Course 701 sits in the list filtered by typeShow 1.
        SchoolDetailActivity detail = openCourse("701", 1);
        String page = fetch(shadowOf(detail.webView).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Pharmacology basics: half-life</h1>"));
        // This course's page offers no live video.
        assertFalse(page, page.contains("playLiveVideo"));
        assertTrue(page, page.contains("drug_app.joinClass('701', 'Pharmacology basics: half-life')"));

        // Makes the same call the page's sign-up button makes through the drug_app bridge, and the
        // detail screen starts the sign-up screen from it.
        callBridge(detail.webView, "drug_app", "joinClass", "701", "Pharmacology basics: half-life");
        SchoolSignUpActivity signUp = Robolectric.buildActivity(SchoolSignUpActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        String form = fetch(shadowOf(signUp.webView).getLastLoadedUrl());
        // The form posts to the sign-up endpoint of the same origin, which is the endpoint posted
        // to directly below.
        assertTrue(form, form.contains("x.open('POST','/snsPros/weibo/signUpClass')"));

        // What the form's script sends, with the user the page's bridge names.
        String sent = "classId=701&memberId=" + callBridge(signUp.webView, "drug_app", "getUid")
                + "&token=" + callBridge(signUp.webView, "drug_app", "getToken") + "&name=Alice&phone=13800000001&unit=";
        // The first post of the form succeeds.
        assertTrue(post(replacement.server.url() + "/snsPros/weibo/signUpClass", sent).contains("\"success\":true"));
        // Posting the same body again gets the already-signed-up answer.
        assertTrue(post(replacement.server.url() + "/snsPros/weibo/signUpClass", sent).contains("已报名"));
        JsonObject stored = replacement.server.data().list("classSignUps").get(0).getAsJsonObject();
        // The stored memberId is the uid the bridge handed to the page, which is the id of the
        // logged-in user.
        assertEquals("1001", stored.get("memberId").getAsString());
        // Only one record exists after two posts.
        assertEquals(1, replacement.server.data().list("classSignUps").size());

        callBridge(signUp.webView, "drug_app", "showTip", "报名成功");
        // The tip's toast is posted to the main looper, so the looper is idled before reading the
        // latest toast.
        shadowOf(getMainLooper()).idle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // goBack finishes the page and leaves RESULT_OK for its caller.
        callBridge(signUp.webView, "drug_app", "goBack");
        assertTrue(signUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
    }

    @Test
    public void signUpPageReloadsTheFormFromItsEmptyView() throws Exception {
        SchoolDetailActivity detail = openCourse("701", 1);
        callBridge(detail.webView, "drug_app", "joinClass", "701", "Pharmacology basics: half-life");
        SchoolSignUpActivity signUp = Robolectric.buildActivity(SchoolSignUpActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        signUp.mEmptyView.performClick();
        // The reload is posted, so the looper is idled before the last loaded address is read.
        shadowOf(getMainLooper()).idle();
        String form = fetch(shadowOf(signUp.webView).getLastLoadedUrl());
        assertTrue(form, form.contains("x.open('POST','/snsPros/weibo/signUpClass')"));
    }

    @Test
    public void courseOpensItsLiveRoomAndPlaybackWithTheSeedsCodes() throws Exception {
        // Course 703 sits in the list filtered by typeShow 2.
        SchoolDetailActivity detail = openCourse("703", 2);
        String page = fetch(shadowOf(detail.webView).getLastLoadedUrl());
        // Each call the page's script and its buttons make, made as they would.
        assertTrue(page, page.contains("drug_app.classAnalysis('703', '2');function relice(){"));
        // The page calls classAnalysis before the video buttons, so the bridge calls here keep
        // that order too.
        callBridge(detail.webView, "drug_app", "classAnalysis", "703", "2");
        assertTrue(page, page.contains("drug_app.playLiveVideo('room-703')"));
        callBridge(detail.webView, "drug_app", "playLiveVideo", "room-703");
        // The live screen's intent carries the course id as analysisId.
        Intent live = shadowOf(detail).getNextStartedActivity();
        assertEquals("703", live.getStringExtra("analysisId"));
        Activity room = Robolectric.buildActivity(LiveNativeActivity.class, live).setup().get();
        // The live room screen shows the room id it was given as its title.
        assertEquals("room-703", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page, page.contains("drug_app.playPlaybackVideo('pb703', 'room-703')"));
        callBridge(detail.webView, "drug_app", "playPlaybackVideo", "pb703", "room-703");
        Intent playback = shadowOf(detail).getNextStartedActivity();
        // The playback intent's analysisType matches the second argument the page passed to
        // classAnalysis.
        assertEquals("2", playback.getStringExtra("analysisType"));
        Activity player = Robolectric.buildActivity(PlaybackNativeActivity.class, playback).setup().get();
        // the album of pb703 (seed.json): its first part lasts 30 minutes
        assertTrue(waitFor(() -> "30:00".equals(((TextView) player.findViewById(R.id.tv_total_time)).getText().toString())));
    }

    /** Logs alice in, shows the school tab and opens the course from its list (typeShow) as its entry does. */
    private SchoolDetailActivity openCourse(String id, int typeShow) throws Exception {
        replacement.login("alice", "alice123");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SchoolFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();
        SchoolListFragment list = null;
        // Every child fragment of the tab fragment is cast to SchoolListFragment, and the one
        // whose url ends with the given typeShow is kept; list stays null if none matches.
        for (Fragment f : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (((SchoolListFragment) f).url.endsWith("typeShow=" + typeShow)) {
                list = (SchoolListFragment) f;
            }
        }
        // The list page must contain the call that opens the course, so the bridge call below
        // repeats what its row would do.
        assertTrue(fetch(shadowOf(list.webView).getLastLoadedUrl()).contains("javascript:drug_app.openClassDetail('" + id + "', " + typeShow + ")"));
        callBridge(list.webView, "drug_app", "openClassDetail", id, typeShow);
        // Builds the detail screen from the intent that openClassDetail started on the host.
        return Robolectric.buildActivity(SchoolDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
