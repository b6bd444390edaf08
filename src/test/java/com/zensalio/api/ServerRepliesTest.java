/*
 * Reads replies from the CircleSession server into the api models the way the screens do, blocking
 * on the first reply of each request. The rule is a class rule, so one rule instance serves every
 * test in the class. Some tests change that instance's data through data() before fetching, then
 * check that the model reflects the change.
 */
package com.zensalio.api;

import com.zensalio.api.model.CheckChangeAlias;
import com.zensalio.api.model.DataSwitch;
import com.zensalio.api.model.Discover;
import com.zensalio.api.model.YouZanLoginToken;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Replies of the replacement server read into the api models as the screens read them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {
    @ClassRule
    public static final CircleSession session = new CircleSession();

    private static ZensalioApi api() {
        return ZensalioService.INSTANCE.getZensalioApi();
    }

    @Test
    public void discoverTabGetsItsCategoriesInSortOrder() {
        Discover discover = api().getDiscover().toBlocking().first();
        List<Discover.DiscoverBean> categories = discover.getDiscover();
        // Reversing first means the check proves that the sort orders by the sort value, not that
        // the server sent the categories in order.
        Collections.reverse(categories);
        // the discover tab sorts the categories before it shows them
        Collections.sort(categories);
        // Each adjacent pair must not decrease in sort, and equal values are allowed.
        for (int i = 1; i < categories.size(); i++) {
            assertTrue(categories.get(i - 1).sort <= categories.get(i).sort);
        }
        List<Discover.DiscoverBean.DatalistBean> first = categories.get(0).getDatalist();
        // the tab knows the circle and book store entries by these titles
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zensalio_circcle), first.get(0).getTitle());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.book_store), first.get(1).getTitle());
        assertFalse(first.get(0).isMock());
    }

    @Test
    public void dataTabOpensTheH5PageOnlyWhenTheSwitchSaysSo() {
        // The switch starts with H5 off; after code 1 and a url are set on the server's dataSwitch
        // object, isH5 turns true and the url comes back unchanged.
        assertFalse(api().dataShowType().toBlocking().first().isH5());
        session.server.data().object("dataSwitch").addProperty("code", 1);
        session.server.data().object("dataSwitch").addProperty("url", "http://127.0.0.1/data");
        DataSwitch h5 = api().dataShowType().toBlocking().first();
        assertTrue(h5.isH5());
        assertEquals("http://127.0.0.1/data", h5.getUrl());
    }

    @Test
    public void shopLoginGivesTheTokenAndCookieOnlyToAKnownUser() {
        // A known uid with its phone gets a non-empty access token, cookie key and cookie value,
        // while an unknown uid gets success false.
        YouZanLoginToken token = api().getUzlogin("alice", "", "1001", null, "13800000001", null, "dev")
                .toBlocking().first();
        assertTrue(token.success());
        assertFalse(token.getData().getAccessToken().isEmpty());
        assertFalse(token.getData().getCookieKey().isEmpty());
        assertFalse(token.getData().getCookieValue().isEmpty());
        assertFalse(api().getUzlogin("x", "", "nobody", null, "", null, "dev").toBlocking().first().success());
    }

    @Test
    public void aliasNoticeShowsOnceAfterALoginElsewhere() {
        // The unread flag is set directly on the user's data; the first check reads it as unread,
        // and the second finding it read shows that the first check cleared it.
        session.server.data().user("1001").addProperty("aliasNoticeUnread", true);
        CheckChangeAlias first = api().checkChangeAlias("1001").toBlocking().first();
        CheckChangeAlias second = api().checkChangeAlias("1001").toBlocking().first();
        assertTrue(first.isUnRead());
        assertFalse(second.isUnRead());
    }
}
