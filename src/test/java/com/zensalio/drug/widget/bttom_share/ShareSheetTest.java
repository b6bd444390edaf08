package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;

import com.zensalio.drug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The share sheet: the flags of a Collection pick its entries, in display order, and the flags
 * survive being passed between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    @Test
    public void defaultSheetShowsEveryEntryButCollect() {
        assertEquals(titles(R.string.share_circle, R.string.share_wechat, R.string.share_wechat_friend,
                R.string.share_weibo, R.string.copy_message, R.string.share_qzone, R.string.open_in_browser,
                R.string.share_email, R.string.share_message),
                titles(ShareItemFactory.buildShareItems(new Collection())));
    }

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

        collection.collected = false;
        assertTrue(titles(ShareItemFactory.buildShareItems(collection)).contains(R.string.collection));
    }

    @Test
    public void flagsSurviveAParcel() {
        Collection collection = new Collection();
        collection.enabled = true;
        collection.url = "http://127.0.0.1/news/1";
        collection.showCopy = false;
        collection.showCollect = true;
        collection.showMessage = false;
        Parcel parcel = Parcel.obtain();
        collection.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Collection read = Collection.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(read.enabled);
        assertFalse(read.collected);
        assertEquals("http://127.0.0.1/news/1", read.url);
        assertFalse(read.showCopy);
        assertTrue(read.showCollect);
        assertTrue(read.showBrowser);
        assertTrue(read.showEmail);
        assertFalse(read.showMessage);
        assertTrue(read.showCircle);
    }

    private static List<Integer> titles(int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    private static List<Integer> titles(List<ShareItem> items) {
        List<Integer> list = new ArrayList<>();
        for (ShareItem item : items) {
            list.add(item.titleRes);
        }
        return list;
    }
}
