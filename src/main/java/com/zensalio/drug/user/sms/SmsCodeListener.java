/*
 * Single callback SmsCodeReader hands each newly found verification code to.
 */
package com.zensalio.drug.user.sms;

/**
 * 收到验证码短信时回调。
 */
public interface SmsCodeListener {
    void onCodeReceived(String code);
}
