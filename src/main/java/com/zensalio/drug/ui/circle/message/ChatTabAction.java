/*
 * Rx click action that moves a CircleMessageActivity to tab index 1: it calls updateTabs with 1,
 * then sets the view pager to page 1, which fires any page-selected listener when the page
 * changes.
 */
package com.zensalio.drug.ui.circle.message;

import rx.functions.Action1;

final class ChatTabAction implements Action1 {

    private final CircleMessageActivity activity;

    private ChatTabAction(CircleMessageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CircleMessageActivity activity) {
        return new ChatTabAction(activity);
    }

    @Override
    public void call(Object click) {
        activity.updateTabs(1);
        activity.mViewPager.setCurrentItem(1);
    }
}
