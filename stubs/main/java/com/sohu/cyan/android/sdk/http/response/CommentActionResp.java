// Stand-in for the Sohu Cyan comment SDK (not served): the support count after a like; 0 when the user had liked it already.
package com.sohu.cyan.android.sdk.http.response;

public class CommentActionResp {
    public int count;
}
