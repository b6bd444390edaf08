/*
 * Takes the circle message counts delivered by an Rx request and republishes them as three sticky
 * EventBus events. Subscribers that register later still receive the latest values: the badge
 * totals, the auth news total, and the new-action count with user info.
 */
package com.zensalio.drug.ui.main;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleMessageCountBean;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.event.CircleUserEvent;
import com.zensalio.drug.event.IntValueEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取圈子（消息）的通知条数。
 */
class CircleMessageCountSubscriber extends SimpleSubscriber<CircleMessageCountBean> {

    final MainActivity activity;

    CircleMessageCountSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CircleMessageCountBean o) {
        postMessageCounts(o);
    }

    public void postMessageCounts(CircleMessageCountBean data) {
        // A null result posts nothing, so earlier sticky values stay in place.
        if (data != null) {
            EventBus.getDefault().postSticky(new BadgeCountEvent(data.getTotalCount(), data.getPmTotal()));

            EventBus.getDefault().postSticky(new IntValueEvent(data.getAuthNewsTotal()));

            EventBus.getDefault().postSticky(new CircleUserEvent(data.getNewactionCount(), data.getUserInfo()));
        }
    }
}
