package com.android.thirdloginshare.pay.util;

import com.android.thirdloginshare.config.AppConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.zensalio.api.model.WeixinPayInfo;

/**
 * 由服务器返回的预付单生成微信支付请求。
 */
public final class PayRequestFactory {

    private PayRequestFactory() {
    }

    /**
     * The request carries the configured WeChat app id and the prepay id of payInfo; a missing
     * payInfo or user gives no request, and WxpayUtil.pay then does nothing.
     */
    public static PayReq createPayReq(WeixinPayInfo payInfo) {
        if (payInfo == null || payInfo.user == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = AppConfig.getInstance().getWechatAppId();
        req.prepayId = payInfo.user.prepayId;
        return req;
    }
}
