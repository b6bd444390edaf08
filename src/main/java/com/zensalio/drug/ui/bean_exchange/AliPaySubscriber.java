/*
 * Receives the Alipay order info that PayRequestSubscriber requested and passes it to the owning
 * fragment's payWithAlipay. It reaches the fragment through the parent subscriber. An error
 * carrying code "905" opens the other-device login dialog, and completion closes the fragment only
 * when its type is 2048.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.AliPayInfo;
import com.zensalio.drug.manager.UserManager;

class AliPaySubscriber extends SimpleSubscriber<AliPayInfo> {
    final PayRequestSubscriber parent;

    AliPaySubscriber(PayRequestSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(AliPayInfo aliPayInfo) {
        handleAliPayInfo(aliPayInfo);
    }

    public void handleAliPayInfo(AliPayInfo aliPayInfo) {
        this.parent.fragment.payWithAlipay(aliPayInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Only ErrorcodeException messages are checked, and only "905" gets a response. Any other
        // message falls through the switch with no action.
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
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved,
        // where a plain dismiss would throw.
        if(this.parent.fragment.type == 2048) {
            this.parent.fragment.dismissAllowingStateLoss();
        }
    }

}
