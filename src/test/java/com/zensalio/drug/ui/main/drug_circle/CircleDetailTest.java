package com.zensalio.drug.ui.main.drug_circle;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** A post opened from the feed: its comments, a new comment, like, forward and deleting one's own post. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CircleDetailTest {
    static final String OWN_POST = "Anyone tried the new dosing tables?";
    @Rule
    public CircleSession session = new CircleSession();

    /** Opens the feed and taps the row showing the text. */
    static YDCircleDetailActivity openPost(String text) {
        CircleActivity circle = CircleFeedTest.openCircle();
        View root = circle.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(root, text) != null, 10000);
        View row = CircleSession.findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        YDCircleDetailActivity detail = CircleSession.follow(circle, YDCircleDetailActivity.class);
        CircleSession.settle(1500);
        return detail;
    }

    private long count(String list, String field, String value) {
        return session.server.data().where(list, field, value).size();
    }

    @Test
    public void commentsLikeForwardAndDeleteOwnPost() {
        session.login("alice", "alice123");
        YDCircleDetailActivity detail = openPost(OWN_POST);
        View root = detail.getWindow().getDecorView();

        CircleSession.await(() -> CircleSession.findText(root, "Yes, they are clearer now.") != null, 10000);
        CircleSession.shot(detail, "detail");

        // an empty comment is not sent: the code's message
        EditText edit = detail.findViewById(R.id.edit_view);
        detail.findViewById(R.id.submit_btn).performClick();
        CircleSession.settle(300);
        assertEquals(detail.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("comments", "weiboId", "8001"));

        edit.setText("Thanks, Bob");
        CircleSession.settle(1000); // one send a second
        detail.findViewById(R.id.submit_btn).performClick();
        CircleSession.await(() -> count("comments", "weiboId", "8001") == 2, 10000);
        CircleSession.await(() -> CircleSession.findText(root, "Thanks, Bob") != null, 10000);

        detail.findViewById(R.id.approve_container).performClick();
        CircleSession.await(() -> session.server.data().where("favors", "weiboId", "8001").stream()
                .anyMatch(f -> "1001".equals(f.get("memberId").getAsString())), 10000);

        detail.findViewById(R.id.forward_container).performClick();
        CircleSession.settle(300);
        YDPostShareActivity forward = CircleSession.follow(detail, YDPostShareActivity.class);
        assertNotNull(forward);

        detail.findViewById(R.id.circle_detail_report_delete).performClick();
        CircleSession.settle(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CircleSession.await(() -> count("posts", "id", "8001") == 0, 10000);
        CircleSession.await(detail::isFinishing, 5000);
    }
}
