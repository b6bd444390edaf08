// Stand-in for the Weibo share SDK (not served): the outcome of a share, as an error code (0 for success).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
