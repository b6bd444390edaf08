package com.zensalio.drug.ui.main.school_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

/**
 * Each click opens a share list built by ShareHelper.webViewWechatShare from the detail WebView.
 * A tapped row is handled by ShareItemClickListener.
 */
class ShareSubscriber extends SimpleSubscriber<Void> {
    final SchoolDetailActivity activity;

    ShareSubscriber(SchoolDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        share(aVoid);
    }

    /**
     * The Void value is ignored. Share data is read from the WebView again on every click.
     */
    public void share(Void aVoid) {
        ShareCollection share = ShareHelper.webViewWechatShare(this.activity.webView);
        ShareHelper.showShareDialog(activity.activity, share,
                ShareItemClickListener.create(this, share)
        );
    }
}
