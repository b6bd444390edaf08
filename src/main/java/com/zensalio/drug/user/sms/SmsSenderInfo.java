/*
 * Immutable filter for SmsCodeReader: numberPrefix is LIKE-matched against the address, and
 * signature is searched in the body.
 */
package com.zensalio.drug.user.sms;

/**
 * 验证码短信的来源：发件号码前缀与短信签名（为空时不比对签名）。
 */
public class SmsSenderInfo {
    public final String numberPrefix;
    public final String signature;

    public SmsSenderInfo(String numberPrefix, String signature) {
        this.numberPrefix = numberPrefix;
        this.signature = signature;
    }
}
