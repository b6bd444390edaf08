// Stand-in for the Sohu Cyan comment SDK (not served): the app's user as the comment service knows them.
package com.sohu.cyan.android.sdk.api;

public class AccountInfo {
    /** The app's own user id. */
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
