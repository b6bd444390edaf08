/*
 * Drives the news detail screen and the comment list screen under Robolectric, with a paused main
 * looper, against the CircleSession rule's server, and checks what they render. Each test builds
 * its activity from an Intent that carries the extras that screen reads. It then polls with
 * waitFor until the server's data has reached the views. texts flattens a view tree into the
 * strings of its TextViews in depth-first child order, so comparing indexes in that list checks
 * top-to-bottom order on screen.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news detail screen and its comment list show the comments that the server keeps for the
 * article (seed.json: topic 1 of article 5001, two comments, the first liked twice).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsCommentsTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void newsDetailShowsTheArticlesCommentCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDNewsDetailActivity.class)
                .putExtra("KEY_DETAIL_URL", "https://news.example/detail/5001")
                .putExtra("KEY_EXTERNAL", "5001");
        YDNewsDetailActivity activity = Robolectric.buildActivity(YDNewsDetailActivity.class, intent).setup().get();
        TextView badge = activity.findViewById(R.id.badge_comment_count);
        // The count reaches the badge only after looper work has run, so the badge is polled
        // before the assert.
        waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, activity.mBottomBar.getVisibility());
        // The intent carries no topic id, so this 1 was resolved by the screen itself for article
        // 5001.
        assertEquals(1, activity.mTopicId);
    }

    /**
     * Rows that are not laid out have no child views for texts to read, so a 2000dp-tall screen
     * gives both sections room to be laid out.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void commentListShowsHotAndAllComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDCommentListActivity.class)
                .putExtra("mTopicId", 1L).putExtra("externalNewsId", "5001");
        YDCommentListActivity activity = Robolectric.buildActivity(YDCommentListActivity.class, intent).setup().get();
        // Waits for the last expected text, so the earlier rows are already bound when the order
        // is checked.
        waitFor(() -> texts(activity.mCommentList).contains("When will they reach hospitals?"));
        List<String> shown = texts(activity.mCommentList);
        // The liked comment is hot, so it shows under 热门评论 and again under 全部评论, newest first.
        assertTrue(shown.toString(), shown.indexOf("热门评论") < shown.indexOf("Good news for patients."));
        assertTrue(shown.toString(), shown.indexOf("全部评论") < shown.indexOf("When will they reach hospitals?"));
        assertTrue(shown.toString(), shown.contains("Bob Li"));
        assertTrue(shown.toString(), shown.contains("Alice Chen"));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time while idleFor advances looper time in 50 ms steps. The
        // condition is checked before each step, so a condition that is already true costs no
        // idling. If it never holds, the loop ends after ten seconds and the asserts that follow
        // report the actual state.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Collects TextView text only, visiting children in index order; a view that is neither a
     * TextView nor a ViewGroup gives an empty list.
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
