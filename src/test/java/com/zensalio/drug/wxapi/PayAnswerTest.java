/*
 * Drives one BookDetailActivity through a pay answer. After setup, with no answer in
 * Constants.baseResp, the screen must start nothing and keep the user's zeroed integral. Then a
 * PayResp naming an order just placed through the API is put there, and a pause and resume makes
 * the screen handle it. The checks expect a BookShelfActivity start with the same book, the
 * integral back at its seeded value and the shared answer cleared.
 */
package com.zensalio.drug.wxapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayResp;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.framework.Constants;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.ui.activity.BookDetailActivity;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.start.StartRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older pay entry (the book detail's base) reads WeChat's answer when it comes back: with none
 * (no WeChat client here) nothing happens; a paid answer, set here, has the user refreshed from the
 * server for its order and the bought book opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAnswerTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void wechatAnswerRefreshesUserAndOpensBook() throws Exception {
        // Login comes first: the uid and token passed to the order call are read from UserManager
        // after it.
        session.login("alice", "alice123");
        UserManager users = UserManager.getInstance();
        // Blocks for the API's first answer, a JSON text whose user.prepayId names the order
        // confirmed below.
        String order = ZensalioService.INSTANCE.getZensalioApi()
                .bookwxsuppliers(users.getUid(), users.getToken(), "p1").toBlocking().first();
        // Zeroed so that the later 120 can only come from a reload, not from the login.
        users.getUser().user.newIntegral = 0;
        Book book = new Book();
        book.BOOKNAME = "pharmacology";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book", book);
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, intent).setup();
        BookDetailActivity screen = controller.get();
        StartRunner.settle(500);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals(0, users.getUser().user.newIntegral);

        PayResp answer = new PayResp();
        // errCode stays 0, the WeChat SDK's success code, so this reads as a paid answer for that
        // order.
        answer.prepayId = new JSONObject(order).getJSONObject("user").getString("prepayId");
        Constants.baseResp = answer;
        // Replays onPause and onResume on the same instance, so the screen already set up is the
        // one that reads the answer.
        controller.pause().resume();

        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // Unlike the peek above, this takes the intent off Robolectric's queue.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookShelfActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pharmacology", ((Book) opened.getSerializableExtra("book")).BOOKNAME);
        // seed.json: alice keeps 120 beans; the unpaid order adds none.
        assertEquals(120, users.getUser().user.newIntegral);
        // Handling must clear the shared answer, so a later resume does not act on it again.
        assertNull(Constants.baseResp);
    }
}
