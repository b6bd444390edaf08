/*
 * Gson maps the JSON keys weiBoDetails and weiBoForwardDetails onto detail and forwardDetail; code
 * and message keep their own names.
 */
package com.zensalio.api.model;

import com.google.gson.annotations.SerializedName;

public class GetCircleDetailResult {
    public int code;
    public String message;
    @SerializedName("weiBoDetails")
    public CircleBean detail;


    @SerializedName("weiBoForwardDetails")
    public CircleBean forwardDetail;
}
