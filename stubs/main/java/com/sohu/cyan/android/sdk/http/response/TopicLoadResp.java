// Stand-in for the Sohu Cyan comment SDK (not served): the topic of a page, found or opened by its source id, with its first comments.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
    public long topic_id;
    public int cmt_sum;
    public int total_page_no;
    public List<Comment> hots;
    public List<Comment> comments;
}
