/*
 * Tests the bean exchange records in four ways. getBeanModels flattens a page of the records
 * response into month rows and record rows, checked once through the API client and once from
 * hand-written JSON. The records screen, opened from the seed centre, must show prices and payment
 * platforms. The bean package screen must not react to a user-change event after it is destroyed.
 * Rows are reduced to short strings, so one assertEquals checks order and content together.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ExchangeBeanRecordModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.fragment.AAMainFragment;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.ui.setting.SeedCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.zensalio.drug.start.Screens.findText;
import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bean records screen's list: the user's records come back grouped under their month, a
 * month row first and then its records, newest first; the records screen, opened from the seed
 * centre, shows each record's price and how it was paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanRecordsTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void recordsAreListedUnderTheirMonth() throws Exception {
        // toBlocking().first() blocks this thread until the API call emits its first model.
        ExchangeBeanRecordModel model = ZensalioService.INSTANCE.getZensalioApi()
                .beansuppliersrecords("0", "1001").toBlocking().first();

        List<String> rows = new ArrayList<>();
        for (ExchangeBeanRecordModel.BeanRecodeMode row : ExchangeBeanRecordModel.getBeanModels(model)) {
            // A type of 0 marks a month row, written with its month and record count; any other
            // type is a record, written by its beanSize.
            rows.add(row.type == 0 ? "month " + row.mSum.mMonth + " " + row.mSum.num
                    : "record " + row.mBeanRecords.beanSize);
        }
        // One month row heads its two records, the 1200 record before the 600.
        assertEquals("[month 2026-12 2, record 1200, record 600]", rows.toString());
    }

    @Test
    public void laterPageDropsOnlyTheRepeatedMonthRow() {
        // Page 1: the end of a month begun on page 0, then the start of a month going on to page 2.
        ExchangeBeanRecordModel model = new Gson().fromJson("{pager:{current:1},"
                + "sum:[{month:'2026-11',total:'3',num:'1',sum:'5'},{month:'2026-10',total:'4',num:'1',sum:'6'}],"
                + "nodes:[{beanRecords:{month:'2026-11',beanDate:'2026-11-02 10:00',beanSize:'100',price:'5'}},"
                + "{beanRecords:{month:'2026-10',beanDate:'2026-10-30 10:00',beanSize:'200',price:'6'}}]}",
                ExchangeBeanRecordModel.class);

        List<String> rows = new ArrayList<>();
        for (ExchangeBeanRecordModel.BeanRecodeMode row : ExchangeBeanRecordModel.getBeanModels(model)) {
            rows.add(row.type == 0 ? "month " + row.mSum.mMonth : "record " + row.mBeanRecords.beanSize);
        }
        // Page 1 (pager.current 1): month 2026-11 began on an earlier page, so its row is dropped
        // and its record comes first; month 2026-10 starts on this page and keeps its row.
        assertEquals("[record 100, month 2026-10, record 200]", rows.toString());
    }

    @Test
    public void recordsScreenShowsPriceAndPlatform() throws Exception {
        session.login("alice", "alice123");
        SeedCenterActivity seeds = Robolectric.buildActivity(SeedCenterActivity.class).setup().get();
        seeds.findViewById(R.id.rl_purchanse).performClick();
        // waitFor keeps running the looper until the click has started something; peek leaves the
        // intent in the queue for the next line to take.
        assertTrue(waitFor(() -> shadowOf(seeds).peekNextStartedActivity() != null));
        Intent opened = shadowOf(seeds).getNextStartedActivity();
        BeanExchangeRecordActivity records = Robolectric.buildActivity(BeanExchangeRecordActivity.class, opened).setup().get();
        View root = records.getWindow().getDecorView();
        // seed.json: 1200 seeds for 12 by Alipay, 600 for 6 by WeChat, both in 2026-12.
        assertTrue(waitFor(() -> findText(root, "\u00a512") != null));
        assertNotNull(findText(root, "\u00a56"));
        // 18 is 12 + 6, the two record prices together.
        assertNotNull(findText(root, "\u00a518"));
        assertNotNull(findText(root, records.getString(R.string.platform_al)));
        assertNotNull(findText(root, records.getString(R.string.platform_wx)));
    }

    @Test
    public void closedBeanPackageScreenHearsNoMoreUserChanges() {
        session.login("alice", "alice123");
        ActivityController<AAMainFragment> controller = Robolectric.buildActivity(AAMainFragment.class).setup();
        ViewGroup packages = controller.get().findViewById(R.id.id_flowlayout);
        View firstPackage = packages.getChildAt(0);
        assertNotNull(firstPackage);
        // The screen goes through pause, stop and destroy before the event is posted, so the check
        // covers a destroyed screen only.
        controller.pause().stop().destroy();
        EventManager.getInstance().post("EVENT_USER_CHANGE", null, UserManager.getInstance().getUser());
        // The same child object shows that the flow layout was not rebuilt by the event.
        assertSame(firstPackage, packages.getChildAt(0));
    }
}
