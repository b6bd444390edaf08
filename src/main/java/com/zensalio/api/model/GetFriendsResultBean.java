/*
 * Holds a page of CircleUserBean friends; isSuccess checks only that code is not -1, so returnList
 * may still be null.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * 查询好友列表返回的json对象
 */

public class GetFriendsResultBean {
    public int code;
    public int total;
    public int pageNo;
    public int pageSize;

    public List<CircleUserBean> returnList;


    public boolean isSuccess() {
        return code != -1;
    }
}
