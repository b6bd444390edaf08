// Stand-in for the Sohu Cyan comment SDK (not served): one comment of a topic, with the comments it answers.
package com.sohu.cyan.android.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class Comment {
    public long comment_id;
    public long reply_id;
    public String content;
    public int score;
    public long create_time;
    public int support_count;
    public boolean ding;
    public String ip_location;
    public Passport passport;
    public ArrayList<Attachment> attachments;
    /** The comments this one answers, nearest first. */
    public List<Comment> comments = new ArrayList<>();
}
