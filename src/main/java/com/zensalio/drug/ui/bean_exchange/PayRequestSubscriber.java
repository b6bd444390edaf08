/*
 * Starts a payment when its upstream emits. It first checks that the fragment has a payment
 * method, then asks the server for order info for the selected product through WeChat Pay or
 * Alipay, depending on the fragment's paymentIndex. The reply is parsed into the matching info
 * type and delivered to WeixinPaySubscriber or AliPaySubscriber, which reach the fragment through
 * this object. Each request is registered with the fragment's addSubscription.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.AliPayInfo;
import com.zensalio.api.model.Product;
import com.zensalio.api.model.WeixinPayInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

class PayRequestSubscriber extends SimpleSubscriber<Void> {
    final YDBeanExchangeFragment fragment;

    PayRequestSubscriber(YDBeanExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        startPayment(aVoid);
    }

    public void startPayment(Void aVoid) {
        // With no payment method chosen, only a toast is shown and no request is made.
        if (this.fragment.payment == null) {
            UiThreadUtils.showToast(UiThreadUtils.getString(R.string.bookshelf_payment_and_change));

        } else {
            // Index 0 picks WeChat Pay and 1 picks Alipay; any other value makes no request. The
            // product is read from products at priceIndex, so priceIndex must be a valid index of
            // that list.
            switch (this.fragment.paymentIndex) {
                // WeChat Pay
                case 0:

                    this.fragment.addSubscription(
                            this.fragment.api.bookwxsuppliers(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), this.fragment.products.get(this.fragment.priceIndex).productId)
                                    .compose(ApiTransformers.applySchedulers())
                                    .compose(ApiTransformers.parseUserJson(WeixinPayInfo.class))
                                    .subscribe(new WeixinPaySubscriber(this))
                    );

                    break;

                // Alipay
                case 1:

                    this.fragment.addSubscription(
                            this.fragment.api.bookzfbsuppliers(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), this.fragment.products.get(this.fragment.priceIndex).productId)

                                    .compose(ApiTransformers.applySchedulers())
                                    .compose(ApiTransformers.parseUserJson(AliPayInfo.class))
                                    .subscribe(new AliPaySubscriber(this))
                    );
                    break;

            }
        }
    }
}
