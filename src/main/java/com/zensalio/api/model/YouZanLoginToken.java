/*
 * Holds the reply carrying the shop's access token and the login cookie's name and value. success
 * requires code 0 and a data object, so once it returns true getData is non-null, though the
 * strings inside may still be null.
 */
package com.zensalio.api.model;

/**
 * Reply of getUzToken and getUzlogin: the Youzan shop's access token and login cookie.
 */
public class YouZanLoginToken {

    public int code;
    public String msg;
    public Data data;

    public boolean success() {
        return code == 0 && data != null;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String access_token;
        public String cookie_key;
        public String cookie_value;

        public String getAccessToken() {
            return access_token;
        }

        public String getCookieKey() {
            return cookie_key;
        }

        public String getCookieValue() {
            return cookie_value;
        }
    }
}
