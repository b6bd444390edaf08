/*
 * Extends BaseModel with one User that holds two share URL strings, both empty rather than null by
 * default.
 */
package com.zensalio.api.model;

import java.io.Serializable;

/**
 * 分享
 */
public class ShareUrlModel extends BaseModel implements Serializable {
    public User user;

    public static class User implements Serializable {

        public String shareUrl = "";
        public String shareWxUrl = "";
    }
}
