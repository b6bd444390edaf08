package com.android.thirdloginshare.pay.callback;

/**
 * 微信支付回调: told when WeChat is missing or does not support payment.
 */
public interface WeixinPayCallback {
    void notSupport();
}
