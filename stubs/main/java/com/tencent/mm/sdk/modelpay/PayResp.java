// Stand-in for the WeChat open SDK (not served): the WeChat client's answer to a payment; with no client here none comes.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public int getType() {
        return PayReq.TYPE_PAY;
    }
}
