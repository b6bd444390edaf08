package com.zensalio.drug.database;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The drug list's red dots as its screens keep them: new drugs are saved with a dot, a seen drug
 * loses it, a drug the server dropped is deleted, and a drug saved again replaces its record.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest {

    @Test
    public void savedDotsAreReadBackClearedAndReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        DrugDao<RedDotRecord> dao = DrugDao.open(context, "DRUG_RED_DOT", RedDotRecord.class);
        dao.saveAll(Arrays.asList(new RedDotRecord(null, "n1", true, "1", "drug"),
                new RedDotRecord(null, "n2", true, "2", "drug"),
                new RedDotRecord(null, "n3", false, "1", "drug")));

        List<RedDotRecord> dots = dao.query(DrugRedDotDao.Properties.isNew.eq(true));
        assertEquals(2, dots.size());

        RedDotRecord seen = dao.query(DrugRedDotDao.Properties.drugId.eq("n1")).get(0);
        seen.setNew(false);
        dao.update(seen);
        assertEquals(1, dao.query(DrugRedDotDao.Properties.isNew.eq(true)).size());
        assertFalse(dao.query(DrugRedDotDao.Properties.drugId.eq("n1")).get(0).isNew());

        dao.deleteByDrugId("n3");
        assertEquals(2, dao.loadAll().size());

        dao.saveAll(Arrays.asList(new RedDotRecord(null, "n2", false, "2", "drug")));
        assertEquals(2, dao.loadAll().size());
        assertEquals(0, dao.query(DrugRedDotDao.Properties.isNew.eq(true)).size());
    }
}
