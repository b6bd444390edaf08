/*
 * Opens article and topic screens from a channel's list or directly with an article address. It
 * checks that their WebViews load the replacement server's pages and that the share sheet's
 * favourite is stored on the server. It also checks that the comment button leads to comments
 * whose image opens the preview, and that a page's camera request is answered once.
 * CircleSession's rule points the app at the server, and Screens' helpers wait, find rows and
 * fetch pages.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.ui.newslist.NewsPagingTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static com.zensalio.drug.start.Screens.childHolding;
import static com.zensalio.drug.start.Screens.fetch;
import static com.zensalio.drug.start.Screens.findText;
import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An article of a channel opens at the server's page of it, as does a topic; the share sheet of
 * the page keeps the article among the user's favourites; the page's comment button lists the
 * article's comments, and a comment's image opens in the preview; a page's camera request gets
 * one answer, from the page's client.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsArticleTest {

    /**
     * The address the app passes for an article; when loading, the host is replaced by the
     * replacement server's, while the path and id are kept.
     */
    private static final String ARTICLE_PATH = "https://news.drugdb.example/web/news/getMobileNewInformationById?id=";

    /**
     * The rule's server answers the list, page, favourite and comment requests, and its data is
     * read back by the tests.
     */
    @Rule
    public final CircleSession replacement = new CircleSession();

    @Test
    public void articleOfTheChannelOpensAtTheServersPage() throws Exception {
        // Channel type "1" lists this article, and its row carries id 5001.
        Intent opened = clickRow("1", "Three new oncology drugs approved this week");
        assertEquals(YDNewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The intent holds the unreplaced article address; the swap to the server happens only
        // when the page loads.
        assertEquals(ARTICLE_PATH + "5001", opened.getStringExtra("KEY_DETAIL_URL"));
        YDNewsDetailActivity detail = Robolectric.buildActivity(YDNewsDetailActivity.class, opened).setup().get();
        String loaded = shadowOf((WebView) detail.webView).getLastLoadedUrl();
        assertEquals(replacement.server.url() + "/web/news/getMobileNewInformationById?id=5001", loaded);
        assertTrue(fetch(loaded).contains("<h1>Three new oncology drugs approved this week</h1>"));
    }

    @Test
    public void topicOpensAtTheServersPage() throws Exception {
        // Channel type "3" lists topics, and tapping one starts the topic screen rather than the
        // article screen.
        Intent opened = clickRow("3", "Topic: the reimbursement list in review");
        assertEquals(YDTopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        YDTopicDetailActivity topic = Robolectric.buildActivity(YDTopicDetailActivity.class, opened).setup().get();
        String loaded = shadowOf((WebView) topic.webView).getLastLoadedUrl();
        // The topic loads through the same article endpoint, with its own id.
        assertEquals(replacement.server.url() + "/web/news/getMobileNewInformationById?id=5009", loaded);
        assertTrue(fetch(loaded).contains("What the year's reimbursement changes mean for hospitals."));
    }

    @Test
    public void shareSheetKeepsTheArticleAmongFavourites() {
        // Favourites are kept per user, so the share sheet's favourite needs a logged-in user.
        replacement.login("alice", "alice123");
        YDNewsDetailActivity detail = openDetail("5002");
        // The nav bar's right container opens the share sheet.
        detail.mNavBarView.getRightContainer().performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's pages hold their entries once laid out.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // Laying out the sheet at a fixed width creates the grid's item views, so the favourite
        // label can be found.
        sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
        TextView collect = findText(sheet, detail.getString(R.string.collection));
        assertNotNull(collect);
        RecyclerView grid = sheet.findViewById(R.id.recyclerView);
        // Clicks the grid item that holds the label rather than the label itself, because the item
        // carries the click listener.
        childHolding(grid, collect).performClick();
        // The screen sets collected once the server has accepted the favourite.
        assertTrue(waitFor(() -> detail.collected));
        assertTrue(detail.mBottomBar.getCollectionButton().isSelected());
        boolean kept = false;
        // Reads user 1001's favourites from the server data; the |= loop passes if any stored id
        // is 5002.
        for (JsonElement id : replacement.server.data().user("1001").getAsJsonArray("favorites")) {
            kept |= id.getAsString().equals("5002");
        }
        assertTrue(kept);
    }

    @Test
    public void commentButtonListsTheArticlesCommentsAndTheirImages() {
        // Another user reads the article's comments, so no favourite state from the test above is
        // needed.
        replacement.login("bob", "bob456");
        YDNewsDetailActivity detail = openDetail("5002");
        // Waits for the comment count badge to read "1", but the result is not asserted, and the
        // click below runs either way.
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.badge_comment_count)).getText().toString()));
        detail.mBottomBar.getCommentButton().performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        // The comment list screen is given the article's id as externalNewsId.
        assertEquals("5002", list.getStringExtra("externalNewsId"));
        YDCommentListActivity comments = Robolectric.buildActivity(YDCommentListActivity.class, list).setup().get();
        String text = "The new tender form, photographed at our pharmacy.";
        assertTrue(waitFor(() -> findText(comments.mCommentList, text) != null));
        // Finds the row that holds the comment's text, so the click hits that comment's own image.
        View row = childHolding(comments.mCommentList, findText(comments.mCommentList, text));
        row.findViewById(R.id.attach_image).performClick();
        Intent preview = shadowOf(comments).getNextStartedActivity();
        assertEquals(YDCommentImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview's extras hold the full image address somewhere, so the test checks the
        // extras' text form.
        assertTrue(preview.getExtras().toString().contains("https://img.drugdb.example/comments/tender-form.jpg"));
    }

    @Test
    public void pagesCameraRequestIsAnsweredOnceByThePagesClient() {
        // No login is needed; opening the page is enough to install its WebChromeClient.
        YDNewsDetailActivity detail = openDetail("5001");
        // Exactly one answer means the page's client either grants or denies, and does not do both
        // or neither.
        assertEquals(1, CameraRequest.answersFrom(shadowOf((WebView) detail.webView).getWebChromeClient()));
    }

    /** A page's camera request; the WebView's takes a single answer, grant or deny. */
    static final class CameraRequest extends PermissionRequest {
        /**
         * Counts grant and deny calls together, so 0 means the request was left unanswered and 2
         * means it was answered twice.
         */
        int answers;

        /**
         * Passes a fresh request to the client, then returns how often the request was answered
         * during that call.
         */
        static int answersFrom(WebChromeClient client) {
            CameraRequest request = new CameraRequest();
            client.onPermissionRequest(request);
            return request.answers;
        }

        /**
         * Claims to come from the article's address, as a page loaded in the detail screen would.
         */
        @Override public Uri getOrigin() { return Uri.parse(ARTICLE_PATH + "5001"); }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        /**
         * Grant and deny add to the same counter, so the test checks how many answers were given,
         * not which one.
         */
        @Override public void grant(String[] resources) { answers++; }
        @Override public void deny() { answers++; }
    }

    /**
     * Starts the detail screen straight from an intent with the article address and id extras,
     * without going through a list.
     */
    private YDNewsDetailActivity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDNewsDetailActivity.class)
                .putExtra("KEY_DETAIL_URL", ARTICLE_PATH + id).putExtra("KEY_EXTERNAL", id);
        return Robolectric.buildActivity(YDNewsDetailActivity.class, intent).setup().get();
    }

    /** Taps the row of the channel's list that shows the title; the screen it starts. */
    private static Intent clickRow(String type, String title) {
        // Hosts the channel list of the given type in the list test's host activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPagingTest.Host.class).putExtra("type", type);
        NewsPagingTest.Host host = Robolectric.buildActivity(NewsPagingTest.Host.class, intent).setup().get();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // The rows come from the server after start-up, so the test waits until the title is shown
        // before tapping.
        assertTrue(waitFor(() -> findText(list, title) != null));
        childHolding(list, findText(list, title)).performClick();
        // The wait's result is ignored, so if nothing was started the returned intent is null.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }
}
