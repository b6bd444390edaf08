package com.android.thirdloginshare.share.interfaces;

/**
 * Kinds of content a share can carry, one constant per kind.
 */
public enum  ContentType {
    TEXT,//文字
    PICTURE,//图片
    WEBPAG,//网页
    MUSIC//音乐
}
