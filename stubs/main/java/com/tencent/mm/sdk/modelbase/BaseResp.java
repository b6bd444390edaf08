// Stand-in for the WeChat open SDK (not served): the WeChat client's answer to a request; with no client here none comes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 when the request went through. */
    public int errCode;
    public String errStr;

    public abstract int getType();
}
