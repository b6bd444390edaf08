// Stand-in for the WeChat open SDK (not served): a payment request for the WeChat client; with no client here it is never paid.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    /** The command type of a payment, as the pay result screen checks it. */
    public static final int TYPE_PAY = 5;

    public String appId;
    public String prepayId;

    @Override
    public int getType() {
        return TYPE_PAY;
    }
}
