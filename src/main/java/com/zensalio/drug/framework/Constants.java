package com.zensalio.drug.framework;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The last answer of the WeChat client to a payment, which the pay entry screen
 * (wxapi/WXALPayEntryActivity) reads and clears when it comes back; null while WeChat has not
 * answered (no WeChat client is installed here, so it never does).
 */
public class Constants {

    public static BaseResp baseResp;
}
