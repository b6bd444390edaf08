/*
 * Calls ZensalioApi, built by ZensalioService, against the CircleSession server that one class
 * rule starts for all tests in the class. login hashes the password with HashUtils and passes the
 * reply through ApiTransformers.parseUserJson. Because of that, a refused login surfaces as an
 * ErrorcodeException whose message is the server's error code. The tests page the news list, check
 * a login, and save channel tags, then read the tags back for the same user.
 */
package com.zensalio.api;

import com.android.common.util.HashUtils;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.BaseModel;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.api.model.PhoneTabModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's Retrofit service (ZensalioService, built by Retrofit2Client) against the replacement
 * server on a loopback port, reached through the zensalio.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ZensalioServiceTest {
    @ClassRule
    public static final CircleSession session = new CircleSession();

    private static ZensalioApi api() {
        return ZensalioService.INSTANCE.getZensalioApi();
    }

    private static UserModel login(String name, String password) {
        return api().druglogin(name, HashUtils.hash(password), "test")
                .compose(ApiTransformers.parseUserJson(UserModel.class)).toBlocking().first();
    }

    @Test
    public void newsListPagesTheChannelsArticlesNewestFirst() {
        NewsListModel page = api().informationlist("1", "", "0", "test").toBlocking().first();

        // Page 0 of channel 1 holds all three articles, and page 1 comes back empty; the first and
        // last ids fix the order in which they are listed.
        assertEquals(1, page.pager.total);
        assertEquals(3, page.informationNav.size());
        assertEquals("5001", page.informationNav.get(0).information.informationId);
        assertEquals("5003", page.informationNav.get(2).information.informationId);
        assertTrue(api().informationlist("1", "", "1", "test").toBlocking().first().informationNav.isEmpty());
    }

    @Test
    public void loginChecksThePassword() {
        UserModel user = login("alice", "alice123");
        assertEquals("1001", user.user.uid);
        assertFalse(user.session_name.isEmpty());

        try {
            login("alice", "wrong-password");
            fail("a wrong password logged in");
        } catch (ErrorcodeException e) {
            // The exception message carries the server's errCode for the bad password.
            assertEquals("904", e.getMessage());
        }
    }

    @Test
    public void savedChannelsComeBackForTheUser() {
        UserModel user = login("bob", "bob456");
        // Tags are sent as id,name pairs separated by semicolons, in the order 4 then 2, so the
        // read-back is checked by membership rather than by position.
        BaseModel saved = api().savetag("test", user.user.uid, "4,Research;2,New drugs", user.session_name)
                .toBlocking().first();
        assertTrue(saved.success);

        PhoneTabModel tabs = api().usrinfotag("test", user.user.uid).toBlocking().first();
        List<String> inUse = new ArrayList<>();
        for (ChannelEntity channel : tabs.inUseTag) {
            inUse.add(channel.typeId);
        }
        // After saving, isUsrinfotagUsed reads 1, and exactly the two saved ids are in use.
        assertEquals(1, tabs.isUsrinfotagUsed);
        assertEquals(2, inUse.size());
        assertTrue(inUse.contains("2") && inUse.contains("4"));
    }
}
