/*
 * Holds the six fields of the token reply, all as strings; expires_in is stored as text, not as a
 * number.
 */
package com.zensalio.drug.model;

//获取微信授权需要的Token
public class WeixinTokenModel {
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
