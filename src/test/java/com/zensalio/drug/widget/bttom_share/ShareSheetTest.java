/*
 * Checks the share sheet built from a Collection. ShareItemFactory turns the show flags into an
 * ordered list of entries, and the two titles helpers reduce lists to title resource ids so they
 * compare with equals. Other tests cover a ShareCollection passing through a Parcel,
 * DismissingItemClickListener's ordering of callback and dismiss, and BottomViewPagerFixed
 * splitting entries into pages.
 */
package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.model.ShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The share sheet: the flags of a Collection pick its entries, in display order, eight to a page;
 * the flags survive being passed between screens, and a picked entry is handled before the sheet
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    /**
     * A fresh Collection gives nine entries in this order. Collect is left out, so its flag starts
     * off while the others start on.
     */
    @Test
    public void defaultSheetShowsEveryEntryButCollect() {
        assertEquals(titles(R.string.share_circle, R.string.share_wechat, R.string.share_wechat_friend,
                R.string.share_weibo, R.string.copy_message, R.string.share_qzone, R.string.open_in_browser,
                R.string.share_email, R.string.share_message),
                titles(ShareItemFactory.buildShareItems(new Collection())));
    }

    /**
     * With five flags off, only the three platform entries and QZone remain. Collect is on and the
     * content is already collected, so a cancel-favourite entry sits between Weibo and QZone.
     */
    @Test
    public void flagsDropEntriesAndCollectedContentOffersCancel() {
        Collection collection = new Collection();
        collection.showCircle = false;
        collection.showCopy = false;
        collection.showBrowser = false;
        collection.showEmail = false;
        collection.showMessage = false;
        collection.showCollect = true;
        collection.collected = true;
        assertEquals(titles(R.string.share_wechat, R.string.share_wechat_friend, R.string.share_weibo,
                R.string.news_cancel_favorite, R.string.share_qzone),
                titles(ShareItemFactory.buildShareItems(collection)));

        // Once the content is no longer collected, the entry becomes the plain collection entry
        // instead.
        collection.collected = false;
        assertTrue(titles(ShareItemFactory.buildShareItems(collection)).contains(R.string.collection));
    }

    /**
     * Fields never set before writing come back with their defaults: collected is false, and
     * showBrowser, showEmail and showCircle are true.
     */
    @Test
    public void shareSurvivesAParcel() {
        Collection collection = new Collection();
        collection.enabled = true;
        collection.url = "http://127.0.0.1/news/1";
        collection.showCopy = false;
        collection.showCollect = true;
        collection.showMessage = false;
        ShareBean shareBean = new ShareBean(2);
        shareBean.title = "title";
        shareBean.url = "http://127.0.0.1/news/1";
        Parcel parcel = Parcel.obtain();
        new ShareCollection(collection, shareBean).writeToParcel(parcel, 0);
        // The write left the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        ShareCollection read = ShareCollection.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(read.collection.enabled);
        assertFalse(read.collection.collected);
        assertEquals("http://127.0.0.1/news/1", read.collection.url);
        assertFalse(read.collection.showCopy);
        assertTrue(read.collection.showCollect);
        assertTrue(read.collection.showBrowser);
        assertTrue(read.collection.showEmail);
        assertFalse(read.collection.showMessage);
        assertTrue(read.collection.showCircle);
        assertEquals(2, read.shareBean.type);
        assertEquals("title", read.shareBean.title);
        assertEquals("http://127.0.0.1/news/1", read.shareBean.url);
    }

    /**
     * The callback records whether the dialog was still showing when it ran. The expected "2 open"
     * followed by a closed dialog shows the wrapper calls it first and dismisses afterwards. The
     * null views are never touched by this callback.
     */
    @Test
    public void itemClickReachesTheCallbackBeforeTheSheetCloses() {
        final BottomSheetDialog dialog = new BottomSheetDialog(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        dialog.show();
        final List<String> seen = new ArrayList<>();
        DismissingItemClickListener.wrap((recyclerView, itemView, position, id) ->
                seen.add(position + (dialog.isShowing() ? " open" : " closed")), dialog)
                .onItemClick(null, null, 2, 2L);
        assertEquals(Collections.singletonList("2 open"), seen);
        assertFalse(dialog.isShowing());
    }

    /**
     * With collect switched on, all ten entries appear. At eight per page that makes two pages,
     * and the second holds 10 - 8 = 2. Exactly eight entries fit on a single page.
     */
    @Test
    public void sheetPagesHoldEightEntriesEach() {
        Collection everything = new Collection();
        everything.showCollect = true;
        List<ShareItem> items = ShareItemFactory.buildShareItems(everything);
        assertEquals(10, items.size());
        BottomViewPagerFixed pager = new BottomViewPagerFixed(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        pager.setup(null, null, items);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem builds the second page's view so that its grid can be counted.
        View secondPage = (View) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView grid = (RecyclerView) secondPage.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        pager.setup(null, null, items.subList(0, 8));
        assertEquals(1, pager.getAdapter().getCount());
    }

    /**
     * Builds the expected id list in the order the ids are given.
     */
    private static List<Integer> titles(int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    /**
     * Maps each entry to its title resource, keeping the factory's order.
     */
    private static List<Integer> titles(List<ShareItem> items) {
        List<Integer> list = new ArrayList<>();
        for (ShareItem item : items) {
            list.add(item.titleRes);
        }
        return list;
    }
}
