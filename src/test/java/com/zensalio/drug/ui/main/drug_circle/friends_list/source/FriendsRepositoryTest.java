/*
 * Saves one contact with a current lastContactTime into the local store, then checks that the
 * repository's blocking load returns it and also caches it by id.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.util.LiteOrmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The friends repository's recent contacts, read from the local store. */
@RunWith(RobolectricTestRunner.class)
public class FriendsRepositoryTest {

    @Test
    public void recentContactsFromTheStoreAreCached() {
        CircleUserBean carol = new CircleUserBean("1003");
        carol.name = "Carol Wang";
        carol.lastContactTime = System.currentTimeMillis();
        LiteOrmUtil.INSTANCE.getLiteOrm().save(carol);

        // The count of exactly one relies on the store holding no other recent contact when the
        // test starts.
        assertEquals(1, FriendsRepository.INSTANCE.loadFriends().toBlocking().first().size());
        // Shows that loading fills the allFriends map keyed by user id, as well as returning the
        // list.
        assertTrue(FriendsRepository.INSTANCE.allFriends.containsKey("1003"));
    }
}
