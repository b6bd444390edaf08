/*
 * Response model carrying one User block that describes a floating element through image, text,
 * HTML, navigation and URL strings, plus two int flags. Every string starts empty, floatingEnable
 * starts at 0 and floatingType at 1, and fields left unset keep these values.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class FloatMakMode extends BaseModel implements Serializable{
    public User user;

    public static class User implements Serializable{
        public String floatingImg = "";
        public String floatingText = "";
        public String floatingHtml = "";
        public String floatingImgPad = "";
        public String navto = "";
        public String weburl = "";
        public String list = "";
        public String pmpid = "";
        public String floatingUrl = "";
        public int floatingEnable = 0;
        public int floatingType = 1;
        public String floatingHtmls = "";
    }
}
