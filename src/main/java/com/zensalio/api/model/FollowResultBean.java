/*
 * Carries the outcome of a follow or unfollow request. The factory methods pair a code and message
 * with an action constant, and the is* checks read them back.
 */
package com.zensalio.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FollowResultBean {
    public static final int ACTION_FOLLOW = 1;
    public static final int ACTION_UNFOLLOW = 2;

    public int action;

    public int code;

    public String message;


    /**
     * FollowAction has source retention and no members, so it marks setAction's parameter for
     * readers only and does not restrict the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowAction {
    }

    public void setAction(@FollowAction int action) {
        this.action = action;
    }

    public boolean isFollow() {
        return action == ACTION_FOLLOW;
    }

    public boolean isUnfollow() {
        return action == ACTION_UNFOLLOW;
    }

    /**
     * Any code other than -1 and 905 counts as success, so 0 and 200 both pass; 905 is reported
     * through isOtherDeviceLogin instead.
     */
    public boolean isSuccess() {
        return code != -1 && code != 905;
    }

    public boolean isOtherDeviceLogin() {
        return code == 905;
    }

    public int getAction() {
        return action;
    }

    /**
     * This constructor leaves action at 0, so neither isFollow nor isUnfollow is true until
     * setAction is called.
     */
    public FollowResultBean() {
    }

    public FollowResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static FollowResultBean createFollowBean(int code, String message) {
        FollowResultBean followResultBean = new FollowResultBean(code, message);
        followResultBean.setAction(FollowResultBean.ACTION_FOLLOW);
        return followResultBean;
    }

    public static FollowResultBean createUnFollowBean(int code, String message) {
        FollowResultBean followResultBean = new FollowResultBean(code, message);
        followResultBean.setAction(FollowResultBean.ACTION_UNFOLLOW);
        return followResultBean;
    }
}
