// Stand-in for the live-video SDK's vote system message (a new vote or a vote result in the chat).
package com.zalrerex.sdk.module.system;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

public class HtVoteSystemEntity extends HtBaseMessageEntity {
    private String content;
    private String vid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
