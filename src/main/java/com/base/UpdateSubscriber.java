package com.base;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.update.UpdateChecker;

/**
 * Subscriber for the one-second timer in MainBaseActivity.update. On the tick it creates an
 * UpdateChecker, runs checkUpdate on the activity, then requests the APK info. The emitted tick
 * value is ignored.
 */
class UpdateSubscriber extends SimpleSubscriber {

    final MainBaseActivity activity;

    UpdateSubscriber(MainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object triggerTime) {
        checkUpdate((Long) triggerTime);
    }

    public void checkUpdate(Long ignore) {

            UpdateChecker checker = new UpdateChecker();
            checker.checkUpdate(activity.activity, false);
            checker.requestApkInfo();

    }

}
