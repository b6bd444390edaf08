/*
 * Receives the login token fetched for YouzanAuthEvent, converts it with YouzanManager.getToken
 * into the SDK's YouzanToken, and syncs it into the browser of the event's activity.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.YouZanLoginToken;
import com.zensalio.drug.manager.YouzanManager;
import com.youzan.sdk.YouzanToken;

class YouzanTokenSubscriber extends SimpleSubscriber<YouZanLoginToken> {
    final YouzanAuthEvent authEvent;

    YouzanTokenSubscriber(YouzanAuthEvent authEvent) {
        this.authEvent = authEvent;
    }

    @Override
    public void onNext(YouZanLoginToken loginToken) {
        handleToken(loginToken);
    }

    public void handleToken(YouZanLoginToken token) {
        YouzanToken youzanToken = YouzanManager.getToken(token);
        authEvent.activity.browser.sync(youzanToken);
    }
}
