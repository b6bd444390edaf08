/*
 * Gson-mapped page of circle posts: a main list, a separate top list, paging counts, and a status
 * code with message. mergeTopData is the only logic; it folds a top entry into the main list so
 * one list can be shown.
 */
package com.zensalio.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircleParentJsonBean {
    @SerializedName("code")
    public int code;
    @SerializedName("list")
    public List<CircleBean> mList;
    @SerializedName("listTop")
    public List<CircleBean> mListTop;
    @SerializedName("pagesize")
    public int mPagesize;
    @SerializedName("pagetotal")
    public int mPagetotal;
    @SerializedName("pageNo")
    public int mPageNo;
    @SerializedName("total")
    public int mTotal;
    @SerializedName("message")
    public String message;

    /**
     * Inserts only the first top entry at index 0 of mList; any further top entries are dropped.
     * Does nothing if either list is null or the top list is empty. Each call inserts again, so
     * call it once per response.
     */
    public void mergeTopData() {
        if (mList != null && mListTop != null && !mListTop.isEmpty()) {
            mList.add(0, mListTop.get(0));
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
