// Stand-in for the Sohu Cyan comment SDK (not served): the author of a comment.
package com.sohu.cyan.android.sdk.entity;

public class Passport {
    public long user_id;
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
