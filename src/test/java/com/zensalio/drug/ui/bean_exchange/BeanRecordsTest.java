package com.zensalio.drug.ui.bean_exchange;

import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ExchangeBeanRecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;

/**
 * The bean records screen's list: the user's records come back grouped under their month, a
 * month row first and then its records, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanRecordsTest {

    @After
    public void clearServer() {
        System.clearProperty("zensalio.server");
    }

    @Test
    public void recordsAreListedUnderTheirMonth() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        try {
            System.setProperty("zensalio.server", server.url());
            ExchangeBeanRecordModel model = ZensalioService.INSTANCE.getZensalioApi()
                    .beansuppliersrecords("0", "1001").toBlocking().first();

            List<String> rows = new ArrayList<>();
            for (ExchangeBeanRecordModel.BeanRecodeMode row : ExchangeBeanRecordModel.getBeanModels(model)) {
                rows.add(row.type == 0 ? "month " + row.mSum.mMonth + " " + row.mSum.num
                        : "record " + row.mBeanRecords.beanSize);
            }
            assertEquals("[month 2026-12 2, record -20, record 50]", rows.toString());
        } finally {
            server.stop();
        }
    }
}
