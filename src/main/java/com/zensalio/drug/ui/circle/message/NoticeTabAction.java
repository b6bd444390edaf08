/*
 * Rx click action that moves a CircleMessageActivity to tab index 0: it calls updateTabs with 0,
 * then sets the view pager to page 0, which fires any page-selected listener when the page
 * changes.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class NoticeTabAction implements Action1 {

    private final CircleMessageActivity activity;

    private NoticeTabAction(CircleMessageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CircleMessageActivity activity) {
        return new NoticeTabAction(activity);
    }

    @Override
    public void call(Object click) {
        activity.updateTabs(0);
        activity.mViewPager.setCurrentItem(0);
    }
}
