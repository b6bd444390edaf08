package com.zensalio.drug.util;

import com.bean.database.SearchHistory;
import com.litesuits.orm.LiteOrm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The drug search's history as the search screen keeps it: each search is saved once by its
 * name, a repeated search moves to the end (the screen shows the list reversed, newest first),
 * and the history is cleared all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private static SearchHistory history(String name) {
        SearchHistory history = new SearchHistory();
        history.searchName = name;
        return history;
    }

    @Test
    public void searchesAreSavedOnceNewestLastAndCleared() {
        LiteOrm liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();
        liteOrm.save(history("aspirin"));
        liteOrm.save(history("ibuprofen"));
        liteOrm.save(history("aspirin"));

        List<SearchHistory> saved = liteOrm.query(SearchHistory.class);
        assertEquals(2, saved.size());
        assertEquals("ibuprofen", saved.get(0).searchName);
        assertEquals("aspirin", saved.get(1).searchName);

        liteOrm.delete(SearchHistory.class);
        assertEquals(0, liteOrm.query(SearchHistory.class).size());
    }
}
