// Stand-in for the Sohu Cyan comment SDK (not served): the id of a comment just stored.
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
    public long id;
}
