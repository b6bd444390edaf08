/*
 * Answers the Youzan SDK's auth event. When login is required, a logged-in user's token is synced,
 * and otherwise the login screen starts for a result. When login is not required, a token is
 * fetched and YouzanTokenSubscriber syncs it to the browser.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.view.View;

import com.zensalio.api.ZensalioService;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.manager.YouzanManager;
import com.zensalio.drug.user.login.YDUserLoginActivity;
import com.youzan.sdk.event.AbsAuthEvent;

import rx.Subscription;

class YouzanAuthEvent extends AbsAuthEvent {
    final YouzanActivity activity;

    YouzanAuthEvent(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view, boolean shouldLogin) {
        if (shouldLogin) {
            if (UserManager.getInstance().isUserLogin()) {
                activity.syncLoginToken();
            } else {
                YDUserLoginActivity.startForResult(activity.activity, 257);
            }
        } else {
            Subscription subscription = YouzanManager.getUzToken(ZensalioService.INSTANCE.getZensalioApi())
                    .subscribe(new YouzanTokenSubscriber(this));
            // Registered with the activity, so the activity holds the token request's
            // subscription.
            activity.addSubscription(subscription);
        }
    }
}
