/*
 * Subscriber for the floating-config stream built in MainBaseActivity.frame. Each item it receives
 * is cast to FloatMakMode and shown through FloatFrameFragment on the activity held by
 * MainBaseActivity.activity.
 */
package com.base;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.drug.ui.main.float_window.FloatFrameFragment;

class FloatWindowSubscriber extends SimpleSubscriber {

    final MainBaseActivity activity;

    FloatWindowSubscriber(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object floatMode) {
        // Any item that is not a FloatMakMode fails this cast.
        showFloatWindow((FloatMakMode) floatMode);
    }

    public void showFloatWindow(FloatMakMode data) {
        FloatFrameFragment.show(activity.activity, data);
    }

}
