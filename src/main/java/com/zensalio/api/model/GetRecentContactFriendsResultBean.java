/*
 * The getter returns the mycontacts list itself, so callers see and change that same list, which
 * may be null.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * 查询最近联系人返回的json对象
 */

public class GetRecentContactFriendsResultBean {
    public List<CircleUserBean> getRecentContactFriends() {
        return mycontacts;
    }

    public List<CircleUserBean> mycontacts;
}
