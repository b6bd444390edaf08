package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A drug list reply of the server read the way the older list screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugListJsonTest {

    private static final String REPLY = "{\"nodes\":["
            + "{\"node\":{\"nid\":\"101\",\"title\":\"Aspirin\",\"higheststatusId\":2}},"
            + "{\"nid\":\"102\",\"title\":\"Ibuprofen\"}],"
            + "\"pager\":{\"total\":42,\"current\":3}}";

    @Test
    public void drugsAndPagerComeOutOfOneReply() {
        ArrayList<DrugModel> drugs = JsonParser.parseDrugItem(REPLY);
        assertEquals(2, drugs.size());
        assertEquals("101", drugs.get(0).nid);
        assertEquals("Aspirin", drugs.get(0).title);
        assertEquals(Integer.valueOf(2), drugs.get(0).higheststatusId);
        // a bare entry is read as well, and keeps the defaults of what it leaves out
        assertEquals("Ibuprofen", drugs.get(1).title);
        assertEquals(Integer.valueOf(5), drugs.get(1).higheststatusId);

        PagerModel pager = JsonParser.parsePagerInfo(REPLY);
        assertEquals(42, pager.total);
        assertEquals(3, pager.current);
    }

    @Test
    public void repliesWithoutDataGiveNull() {
        assertNull(JsonParser.parseDrugItem("{\"pager\":{}}"));
        assertNull(JsonParser.parseDrugItem(""));
        // the older start screen tests parse's result for null before it uses it
        assertNull(JsonParserUtil.parse("<html>busy</html>", UserModel.class));
        assertNull(JsonParserUtil.parse("", UserModel.class));
    }
}
