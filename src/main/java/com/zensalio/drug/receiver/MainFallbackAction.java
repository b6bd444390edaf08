/*
 * Terminate callback for the pmpid drug lookup: it opens the main screen when flags[0] is still
 * false, meaning no drug detail was shown.
 */
package com.zensalio.drug.receiver;

import rx.functions.Action0;

final class MainFallbackAction implements Action0 {
    private final JPushBroadCastReceiver receiver;
    private final boolean[] flags;

    private MainFallbackAction(JPushBroadCastReceiver receiver, boolean[] flags) {
        this.receiver = receiver;
        this.flags = flags;
    }

    public static Action0 create(JPushBroadCastReceiver jPushBroadCastReceiver, boolean[] flagArray) {
        return new MainFallbackAction(jPushBroadCastReceiver, flagArray);
    }

    @Override
    public void call() {
        // 未打开药品详情时回到首页
        if (!flags[0]) {
            // flags[0] is set only by DrugDetailSubscriber.onDrugLoaded.
            receiver.openMainActivity();
        }
    }
}
