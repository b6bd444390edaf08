/*
 * Has no fields, and its getters return fixed values: null for avatar and user id, false for
 * isFollowed, and empty strings otherwise.
 */
package com.zensalio.api.model;

/**
 * 我关注的人列表的bean
 */


public class FollowingListBean {

    public String getAvatar() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public boolean isFollowed() {
        return false;
    }

    public String getName() {
        return "";
    }

    public String getIntroduction() {

        return "";
    }
}
