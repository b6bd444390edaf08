// Stand-in for the live-video SDK's room notice.
package com.zalrerex.sdk.module;

public class NoticeEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
