/*
 * Builds the ordered list of share entries from the flags of a Collection. All entries are created
 * first; the flags then decide which of them are added to the list, and in what order. The
 * resulting list is what the pager splits into pages of eight.
 */
package com.zensalio.drug.widget.bttom_share;

import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

public class ShareItemFactory {


    /**
     * The argument must not be null, since its fields are read at once.
     */
    public static List<ShareItem> buildShareItems(Collection shareCollection) {
        boolean collect = shareCollection.collected;
        List<ShareItem> shareItems = new ArrayList<>();
        ShareItem share_circle = new ShareItem(R.drawable.circle_share, R.string.share_circle);
        ShareItem share_wechat = new ShareItem(R.drawable.share_wechat, R.string.share_wechat);
        ShareItem share_wechat_friend = new ShareItem(R.drawable.share_wechat_friend, R.string.share_wechat_friend);
        ShareItem collection = new ShareItem(R.drawable.collection, R.string.collection);
        ShareItem news_cancel_favorite = new ShareItem(R.drawable.collection, R.string.news_cancel_favorite);
        ShareItem share_qzone = new ShareItem(R.drawable.share_qzone, R.string.share_qzone);
        ShareItem share_browser = new ShareItem(R.drawable.share_browser, R.string.open_in_browser);
        ShareItem share_weibo = new ShareItem(R.drawable.share_weibo, R.string.share_weibo);
        ShareItem share_email = new ShareItem(R.drawable.share_email, R.string.share_email);
        ShareItem share_message = new ShareItem(R.drawable.share_message, R.string.share_message);
        ShareItem copy_message = new ShareItem(R.drawable.copy_message, R.string.copy_message);
        ShareItem share_qq = new ShareItem(R.drawable.share_qq, R.string.share_qq);
        // Example: with default flags (showCollect false, all others true) the list is circle,
        // wechat, wechat friend, weibo, copy, qzone, browser, email and message, which is 9
        // entries, so the pager shows a page of 8 and a page of 1.
        if (shareCollection.showCircle)
            shareItems.add(share_circle);

        // These three, and qzone below, are always added; with every flag false the list has just
        // these 4 entries.
        shareItems.add(share_wechat);
        shareItems.add(share_wechat_friend);

        shareItems.add(share_weibo);

        //复制
        if (shareCollection.showCopy)
            shareItems.add(copy_message);
        // Only one of the two collect entries is ever added: the cancel entry when already
        // collected, otherwise the collect entry. Both share the same icon.
        if (shareCollection.showCollect) {
            if (collect) {
                shareItems.add(news_cancel_favorite);
            } else {
                shareItems.add(collection);
            }
        }
        shareItems.add(share_qzone);


        if (shareCollection.showBrowser)
            shareItems.add(share_browser);

        if (shareCollection.showEmail) {
            shareItems.add(share_email);
        }


        if (shareCollection.showMessage) {
            shareItems.add(share_message);
        }

        return shareItems;
    }
}
