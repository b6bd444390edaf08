// Stand-in for the Sohu Cyan comment SDK (not served): the comments the signed-in user sent, newest first.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.ReplySendComment;

import java.util.List;

public class UserCommentResp {
    public List<ReplySendComment> comments;
}
