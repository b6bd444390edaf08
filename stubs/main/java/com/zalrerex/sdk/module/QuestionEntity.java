// Stand-in for the live-video SDK's question-and-answer entry.
package com.zalrerex.sdk.module;

public class QuestionEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
