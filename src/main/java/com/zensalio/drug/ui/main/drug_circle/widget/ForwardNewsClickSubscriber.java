/*
 * Sends a tap on a forwarded news card to either the topic detail screen or the news detail
 * screen. It reads the view's bean and share fields when the tap arrives and handles each one on
 * its own. A url containing showSubject opens the topic screen. Any other non-empty url opens news
 * detail only when the static check on the url returns true.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.ui.newsdetail.YDTopicDetailActivity;
import com.zensalio.drug.widget.bttom_share.Collection;

import com.zensalio.drug.model.ShareBean;

class ForwardNewsClickSubscriber extends SimpleSubscriber<Void> {
    final ForwardNewsView newsView;

    ForwardNewsClickSubscriber(ForwardNewsView forwardNewsView) {
        this.newsView = forwardNewsView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        if (this.newsView.bean != null) {
            String coverUrl;
            String informationId;
            String newsUrl;
            // a forwarded post links to the news of the original post
            if (this.newsView.bean.isForward()) {
                CircleBean circleBean = this.newsView.bean.mWeiBoSolrEntity;
                newsUrl = circleBean.newsUrl;
                informationId = circleBean.getInformationId();
                coverUrl = circleBean.getCoverUrl();
            } else {
                newsUrl = this.newsView.bean.newsUrl;
                informationId = this.newsView.bean.getInformationId();
                coverUrl = this.newsView.bean.getCoverUrl();
            }
            // A null or empty url opens nothing for the bean, but the share block below still
            // runs.
            if (!TextUtils.isEmpty(newsUrl)) {
                // Example: a url containing showSubject anywhere, even in its query string, goes
                // to YDTopicDetailActivity and never reaches the news-detail check.
                if (newsUrl.contains("showSubject")) {
                    YDTopicDetailActivity.start((Activity) this.newsView.context, newsUrl);
                } else if (YouzanActivity.ensureYouZan(this.newsView.context, newsUrl)) {
                    YDNewsDetailActivity.start(this.newsView.context, newsUrl, informationId, coverUrl);
                }
            }
        }
        // This block does not depend on the bean block, so when both bean and share are set, both
        // navigations run one after the other.
        if (this.newsView.share != null) {
            Collection collection = this.newsView.share.collection;
            ShareBean shareBean = this.newsView.share.shareBean;
            // The cover falls back to fallbackImageUrl only when imageUrl is null or empty.
            String shareCoverUrl = !TextUtils.isEmpty(shareBean.imageUrl) ? shareBean.imageUrl : shareBean.fallbackImageUrl;
            if (!TextUtils.isEmpty(shareBean.url)) {
                if (shareBean.url.contains("showSubject")) {
                    YDTopicDetailActivity.start((Activity) this.newsView.context, shareBean.url);
                } else if (YouzanActivity.ensureYouZan(this.newsView.context, shareBean.url)) {
                    // A shared collection carries no news id, so the detail opens by its url.
                    YDNewsDetailActivity.start(this.newsView.context, shareBean.url, null, shareCoverUrl);
                }
            }
        }
    }
}
