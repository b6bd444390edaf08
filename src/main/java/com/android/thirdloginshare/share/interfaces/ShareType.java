/*
 * The two share targets, WECHAT and WECHAT_FRIENDS, that callers choose between.
 */
package com.android.thirdloginshare.share.interfaces;

public enum ShareType {

    WECHAT,WECHAT_FRIENDS

    }
