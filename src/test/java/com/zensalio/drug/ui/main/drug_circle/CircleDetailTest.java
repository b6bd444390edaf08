/*
 * Tests of the circle post detail screen log in a seed user and check results both on screen and
 * in the session server's stored lists. openPost reaches a post the way a user does: through the
 * discover tab and the circle feed, then a tap on the post's row. Most steps tap a view and then
 * wait, either with settle for a fixed time or with await for a condition. One test builds the
 * bottom bar alone in a plain activity, and the report test posts the report page's form itself
 * with values from its JavaScript bridge.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.CircleToReportActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleDetailBottomBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post opened from the feed: its comments, a new comment, like, forward and deleting one's own post; the bottom bar's keyboard and face panel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleDetailTest {
    /**
     * The text of a seed post owned by the logged-in user. The tests expect it to have id 8001 and
     * exactly one seed comment.
     */
    static final String OWN_POST = "Anyone tried the new dosing tables?";
    @Rule
    public CircleSession session = new CircleSession();

    /** Opens the feed and taps the row showing the text. */
    static YDCircleDetailActivity openPost(String text) {
        return openPost(CircleFeedTest.openCircle(), text);
    }

    /** Taps the row of the shown feed showing the text. */
    static YDCircleDetailActivity openPost(CircleActivity circle, String text) {
        // The loop climbs from the matched text view to the RecyclerView's direct child, which is
        // the whole row, and the tap goes to that row. The text therefore has to lie inside a
        // RecyclerView row.
        View root = circle.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, text) != null, 10000);
        View row = CircleSession.findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // follow yields the detail activity the tap started, and the 1500 ms settle gives it time
        // to load before the caller looks at it.
        YDCircleDetailActivity detail = CircleSession.follow(circle, YDCircleDetailActivity.class);
        CircleSession.settle(1500);
        return detail;
    }

    /**
     * Counts the records in the server's named list whose field equals the value. For example,
     * count("comments", "weiboId", "8001") is the number of comments on the own post.
     */
    private long count(String list, String field, String value) {
        return session.server.data().where(list, field, value).size();
    }

    @Test
    public void commentsLikeForwardAndDeleteOwnPost() {
        session.login("alice", "alice123");
        YDCircleDetailActivity detail = openPost(OWN_POST);
        View root = detail.getWindow().getDecorView();

        // Waiting for the seed comment shows that the comments have loaded before anything is
        // sent.
        CircleSession.await(() -> CircleSession.findText(root, "Yes, they are clearer now.") != null, 10000);
        CircleSession.shot(detail, "detail");

        // an empty comment is not sent: the code's message
        EditText edit = detail.findViewById(R.id.edit_view);
        // The comment box is still empty here, so the send is refused with the input_empty toast
        // and the server keeps its single seed comment.
        detail.findViewById(R.id.submit_btn).performClick();
        CircleSession.settle(300);
        assertEquals(detail.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("comments", "weiboId", "8001"));

        edit.setText("Thanks, Bob");
        CircleSession.settle(1000); // one send a second
        detail.findViewById(R.id.submit_btn).performClick();
        // A successful send is checked twice: the server's comment count for the post rises to 2,
        // and the new text appears on screen.
        CircleSession.await(() -> count("comments", "weiboId", "8001") == 2, 10000);
        CircleSession.await(() -> CircleSession.findText(root, "Thanks, Bob") != null, 10000);

        // Member 1001 is the logged-in user. The like only counts once the server holds a favor
        // from that member on post 8001.
        detail.findViewById(R.id.approve_container).performClick();
        CircleSession.await(() -> session.server.data().where("favors", "weiboId", "8001").stream()
                .anyMatch(f -> "1001".equals(f.get("memberId").getAsString())), 10000);

        detail.findViewById(R.id.forward_container).performClick();
        CircleSession.settle(300);
        // Tapping forward must start the share activity. follow is expected to return it, and the
        // non-null check confirms it.
        YDPostShareActivity forward = CircleSession.follow(detail, YDPostShareActivity.class);
        assertNotNull(forward);

        // On one's own post this button deletes. After the confirmation dialog's positive button,
        // post 8001 must vanish from the server and the detail screen must finish.
        detail.findViewById(R.id.circle_detail_report_delete).performClick();
        CircleSession.settle(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CircleSession.await(() -> count("posts", "id", "8001") == 0, 10000);
        CircleSession.await(detail::isFinishing, 5000);
    }

    @Test
    public void replyToACommentReadsAsAReply() {
        session.login("alice", "alice123");
        YDCircleDetailActivity detail = openPost(OWN_POST);
        View root = detail.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Yes, they are clearer now.") != null, 10000);
        // The row, not its text, is tapped. That makes the box a reply to the comment's author,
        // which shows in the box's hint.
        View row = CircleSession.findText(root, "Yes, they are clearer now.");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        row.performClick();
        CircleSession.settle(1000);
        EditText edit = detail.findViewById(R.id.edit_view);
        assertEquals("Reply to Bob Li:", edit.getHint().toString());
        edit.setText("Glad to hear");
        detail.findViewById(R.id.submit_btn).performClick();
        // The reply is looked for in the RecyclerView captured above, because replyRow scans only
        // the rows currently attached to it.
        CircleSession.await(() -> replyRow(list) != null, 10000);
        CircleSession.shot(detail, "reply");
        String text = replyRow(list);
        // The row must read as a reply with an @ mention, and no raw <member markup may show. The
        // whole row text serves as the failure message.
        assertTrue(text, text.contains("Reply") && text.contains("@Bob Li") && !text.contains("<member"));
    }

    /** The text of the shown comment row ending with the reply, or null. */
    private static String replyRow(RecyclerView list) {
        // Rows without a content view are skipped, and the first row whose text ends with the
        // reply wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView content = list.getChildAt(i).findViewById(R.id.content);
            if (content != null && content.getText().toString().endsWith("Glad to hear")) {
                return content.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void deletedCommentLeavesTheCommentsTab() {
        session.login("alice", "alice123");
        // The extra comment by member 1001 is written straight into the server's data before the
        // post opens. It therefore loads together with the seed comment and has a delete button
        // for its author.
        session.server.data().list("comments").add(stubs.server.Data.obj("id", "8102", "weiboId", "8001",
                "memberId", "1001", "content", "Thanks, Bob", "time", "2026-12-14 09:00:00"));
        YDCircleDetailActivity detail = openPost(OWN_POST);
        View root = detail.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, "Thanks, Bob") != null, 10000);

        View row = CircleSession.findText(root, "Thanks, Bob");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The delete button is looked up inside that comment's row, so the other comment's button
        // cannot be hit.
        row.findViewById(R.id.delete).performClick();
        CircleSession.settle(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast marks that the delete went through. The 500 ms settle lets the list redraw
        // before checking that the deleted text is gone and the seed comment is still shown.
        CircleSession.await(() -> "Comment deleted".equals(ShadowToast.getTextOfLatestToast()), 10000);
        CircleSession.settle(500);
        CircleSession.shot(detail, "comment-deleted");
        assertNull(CircleSession.findText(root, "Thanks, Bob"));
        assertNotNull(CircleSession.findText(root, "Yes, they are clearer now."));
    }

    @Test
    public void bottomBarAsksForTheKeyboardAndSwitchesToFaces() {
        session.login("alice", "alice123");
        YDCircleDetailActivity detail = openPost(OWN_POST);
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                detail.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        View faces = detail.findViewById(R.id.face_layout);

        // Tapping the comment area must show the soft keyboard, as reported by the shadow of the
        // input method manager.
        detail.findViewById(R.id.comment_container).performClick();
        CircleSession.settle(300);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // The first face tap must show the face panel after a 1100 ms settle. The second tap must
        // hide it as GONE, not merely INVISIBLE.
        detail.findViewById(R.id.face_btn).performClick();
        CircleSession.settle(1100);
        assertEquals(View.VISIBLE, faces.getVisibility());

        detail.findViewById(R.id.face_btn).performClick();
        CircleSession.settle(300);
        assertEquals(View.GONE, faces.getVisibility());
    }

    @Test
    public void shareTappedBeforeThePostIsSetStillSharesItLater() {
        // The bar is built alone in a plain AppCompatActivity, with no post detail screen around
        // it.
        android.app.Activity activity = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        CircleDetailBottomBar bar = new CircleDetailBottomBar(activity);
        CircleSession.settle(100);
        // This first tap comes before any post is set. The 1100 ms settle runs before a post with
        // id 1 is handed over.
        bar.findViewById(R.id.forward_container).performClick();
        CircleSession.settle(1100);
        CircleBean post = new CircleBean();
        post.mId = "1";
        bar.setCircleBean(post);
        bar.findViewById(R.id.forward_container).performClick();
        CircleSession.settle(200);
        // The next started activity recorded by the activity's shadow must be the share activity.
        assertEquals(YDPostShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sends the report form as the report page's script does, with the bridge's values; the answer's code. */
    private int sendReport(Object bridge, String reason) throws Exception {
        // Builds the form body from five getters called by reflection. Each field name gets its
        // first letter lowercased, so UserId becomes userId, and each value is URL encoded in
        // UTF-8; for example, a WeiboId of 8002 adds weiboId=8002&. The reason comes last with no
        // trailing &, so an empty reason sends reason= with nothing after it.
        StringBuilder form = new StringBuilder();
        for (String field : new String[]{"UserId", "Token", "MemberId", "WeiboId", "Type"}) {
            java.lang.reflect.Method getter = bridge.getClass().getMethod("get" + field);
            // setAccessible lets invoke succeed even when the bridge's class is not public.
            // String.valueOf sends a null value as the text null.
            getter.setAccessible(true);
            form.append(Character.toLowerCase(field.charAt(0))).append(field.substring(1)).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(getter.invoke(bridge)), "UTF-8")).append('&');
        }
        form.append("reason=").append(java.net.URLEncoder.encode(reason, "UTF-8"));
        // setDoOutput makes HttpURLConnection send a POST, so the form goes to the session
        // server's report endpoint directly rather than through the WebView.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(session.server.url() + "/snsPros/weibo/report").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.toString().getBytes("UTF-8"));
        try (java.io.InputStream in = post.getInputStream()) {
            // Parses the JSON answer and returns its code field. A body that is not a JSON object,
            // or has no code, throws instead.
            return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(in, "UTF-8")).getAsJsonObject().get("code").getAsInt();
        }
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        session.login("alice", "alice123");
        // This post belongs to another member, so the same button opens the report page instead of
        // deleting.
        YDCircleDetailActivity detail = openPost("Notes from today's pharmacology class.");
        detail.findViewById(R.id.circle_detail_report_delete).performClick();
        CircleToReportActivity report = CircleSession.follow(detail, CircleToReportActivity.class);
        // The report WebView is found by part of its URL, and its HTML must offer the reason
        // option and the prompt to choose one.
        android.webkit.WebView page = CircleMessagesTest.webView(report.getWindow().getDecorView(), "weibo/toreport");
        assertNotNull(page);
        String html = CircleMessagesTest.page(session, page);
        assertTrue(html, html.contains("value=\"广告\"") && html.contains("请选择举报原因"));

        // The bridge is the object registered on the WebView under to_report_js. Its getters give
        // the values the page would send.
        Object bridge = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("to_report_js");
        // An empty reason is answered with code 1 and stores no report. A chosen reason gets code
        // 0 and stores one report naming post 8002 and member 1002.
        assertEquals(1, sendReport(bridge, ""));
        assertEquals(0, session.server.data().list("reports").size());
        assertEquals(0, sendReport(bridge, "广告"));
        com.google.gson.JsonObject sent = session.server.data().list("reports").get(0).getAsJsonObject();
        assertEquals("8002", sent.get("weiboId").getAsString());
        assertEquals("1002", sent.get("memberId").getAsString());
    }
}
