// Stand-in for the Weibo share SDK (not served): the callback a screen implements to hear how a Weibo share ended.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
