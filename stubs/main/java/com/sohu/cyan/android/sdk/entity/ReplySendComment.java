// Stand-in for the Sohu Cyan comment SDK (not served): a comment the signed-in user sent, as their own list gives it.
package com.sohu.cyan.android.sdk.entity;

public class ReplySendComment {
    public long comment_id;
    public long topic_id;
    public long reply_id;
    public String content;
    public long create_time;
    public String ip_location;
}
