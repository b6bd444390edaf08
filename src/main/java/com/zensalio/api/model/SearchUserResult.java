/*
 * Holds one page of users found for a search keyword, with totals, reusing AppRecommendJson.Data
 * for each user; code 0 means success.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * Reply of searchUser: the users matching keyword, one page of them.
 */
public class SearchUserResult {

    public int code;
    public String message;
    public String keyword;
    public int total;
    public int totalPage;
    public List<AppRecommendJson.Data> listUser;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<AppRecommendJson.Data> getListUser() {
        // May be null when the reply carries no users; unlike ChatMsgListResultBean, no empty list
        // is substituted.
        return listUser;
    }
}
