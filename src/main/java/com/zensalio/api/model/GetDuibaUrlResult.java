/*
 * isSuccess requires a code other than -1 and a url that is neither null nor empty.
 */
package com.zensalio.api.model;

import android.text.TextUtils;

public class GetDuibaUrlResult {
    public int code;
    public String message;
    public String url;


    /**
     * 获取得到的URL是否有效
     *
     * @return true 返回的URL有效
     */
    public boolean isSuccess() {
        return code != -1 && !TextUtils.isEmpty(url);
    }

}
