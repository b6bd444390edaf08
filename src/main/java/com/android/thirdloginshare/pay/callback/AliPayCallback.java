package com.android.thirdloginshare.pay.callback;

/**
 * 支付宝支付回调: told the raw result string of the Alipay SDK, on the worker thread.
 */
public interface AliPayCallback {
    void payResult(String payResult);
}
