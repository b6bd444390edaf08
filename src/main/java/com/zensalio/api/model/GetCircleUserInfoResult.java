/*
 * isSuccess needs both a code other than -1 and a non-null CircleUserBean in data.
 */
package com.zensalio.api.model;

public class GetCircleUserInfoResult {
    public int code;
    public String message;
    public CircleUserBean data;

    public boolean isSuccess() {
        return code != -1 && data != null;
    }
}
