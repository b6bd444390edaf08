// Stand-in for the Sohu Cyan comment SDK (not served): the number of comments of a topic.
package com.sohu.cyan.android.sdk.http.response;

public class TopicCountResp {
    public int count;
}
