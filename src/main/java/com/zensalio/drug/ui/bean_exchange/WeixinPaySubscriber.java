/*
 * Receives the WeChat Pay order info that PayRequestSubscriber requested and hands it to the
 * fragment's payWithWeixin. On error it first lets SimpleSubscriber's default handling run, then
 * opens the other-device login dialog when an ErrorcodeException carries "905". On completion it
 * closes the fragment only if its type is 2048.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.WeixinPayInfo;
import com.zensalio.drug.manager.UserManager;

class WeixinPaySubscriber extends SimpleSubscriber<WeixinPayInfo> {
    final PayRequestSubscriber parent;

    WeixinPaySubscriber(PayRequestSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(WeixinPayInfo weixinPayInfo) {
        handleWeixinPayInfo(weixinPayInfo);
    }

    public void handleWeixinPayInfo(WeixinPayInfo weixinPayInfo) {
        this.parent.fragment.payWithWeixin(weixinPayInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The default handling runs before the code check, so it happens for every error, not only
        // for "905".
        super.onError(e);

        if (e instanceof ErrorcodeException) {
            switch (e.getMessage()) {
                // logged in on another device
                case "905":
                    UserManager.getInstance().otherDeviceLoginDialog(this.parent.fragment.activity);
                    break;
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if(this.parent.fragment.type == 2048) {
            this.parent.fragment.dismissAllowingStateLoss();
        }
    }


}
