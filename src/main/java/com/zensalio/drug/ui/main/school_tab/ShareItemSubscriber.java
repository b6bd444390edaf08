/*
 * On each emission, builds a share collection from the detail activity's WebView and opens the
 * share dialog. Taps go to ShareItemListListener, whose callback counts completed shares. It
 * differs from ShareSubscriber only in using webViewShare instead of webViewWechatShare.
 */
package com.zensalio.drug.ui.main.school_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

class ShareItemSubscriber extends SimpleSubscriber<Void> {
    final SchoolDetailActivity activity;

    ShareItemSubscriber(SchoolDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        share(aVoid);
    }

    public void share(Void aVoid) {
        ShareCollection share = ShareHelper.webViewShare(this.activity.webView);
        ShareHelper.showShareDialog(activity.activity, share,
                ShareItemListListener.create(this, share)
        );
    }
}
