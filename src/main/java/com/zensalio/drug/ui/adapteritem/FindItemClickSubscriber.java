/*
 * Reacts to each click emitted for a find-list item. It acts only when the item holds both an
 * activity and a nav bean whose request URL is non-empty. In that case it sends an information-hit
 * request for the bean's information id, with the response going to HitRecordSubscriber. It then
 * opens NewsDetailActivity only if YouzanActivity.ensureYouZan returns true for that URL.
 */
package com.zensalio.drug.ui.adapteritem;

import android.text.TextUtils;
import android.util.Log;

import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;

class FindItemClickSubscriber extends SimpleSubscriber<Object> {
    final FindListItem item;

    FindItemClickSubscriber(FindListItem findListItem) {
        item = findListItem;
    }

    @Override
    public void onNext(Object click) {
        handleClick((Void) click);
    }

    public void handleClick(Void value) {
        Log.d("dev", "onNext: " + (item.activity != null) + (item.navBean != null));
        if (item.activity != null && item.navBean != null) {
            if (!TextUtils.isEmpty(item.navBean.getRequestUrl())) {
                // The hit is recorded before, and whatever the result of, the ensureYouZan check,
                // so a click counts even when the detail page is not opened.
                ZensalioService.INSTANCE.getZensalioApi().information_hit(item.navBean.getInformationId())
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new HitRecordSubscriber(this));
                if (YouzanActivity.ensureYouZan(item.activity, item.navBean.getRequestUrl()))
                    NewsDetailActivity.start(item.activity, item.navBean);
            }
        }
    }
}
