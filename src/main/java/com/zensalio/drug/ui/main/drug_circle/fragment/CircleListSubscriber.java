/*
 * Handles a combined emission of the circle list and the app recommendations. It rebuilds the
 * CircleFragment adapter's items from the fragment's default items followed by the circle entries,
 * then applies the recommendations.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.v4.util.Pair;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleParentJsonBean;
import com.zensalio.drug.event.CircleUserEvent;
import com.zensalio.drug.ui.main.discover_tab.LastUpdateTimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class CircleListSubscriber extends SimpleSubscriber {
    final CircleFragment fragment;

    CircleListSubscriber(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object pair) {
        handleResult((Pair<CircleParentJsonBean, AppRecommendJson>) pair);
    }

    public void handleResult(Pair<CircleParentJsonBean, AppRecommendJson> pair) {
        final CircleParentJsonBean bean = pair.first;
        final AppRecommendJson json = pair.second;

        // setItems is always called, so a null bean or an empty mList still leaves the default
        // items in the adapter and not an empty list.
        final List<Object> items = fragment.createDefaultItems();
        if (bean != null && bean.mList != null && !bean.mList.isEmpty()) {
            items.addAll(bean.mList);
        }
        fragment.adapter.setItems(items);
        // The update time is saved and the sticky CircleUserEvent posted whenever a recommendation
        // object arrived, even when its data list is null or empty and setRecommendData is
        // skipped.
        if (json != null) {
            final List<AppRecommendJson.Data> data = json.getData();
            if (data != null && !data.isEmpty()) {
                fragment.adapter.setRecommendData(json);
            }

            LastUpdateTimeUtil.INSTANCE.saveUpdateTime();
            EventBus.getDefault().postSticky(new CircleUserEvent(0, null));
        }
    }
}
