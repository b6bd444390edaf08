// Stand-in for the live-video SDK's chat message: nickname, text and time, read from a chat JSON object.
package com.zalrerex.sdk.module;

import org.json.JSONObject;

public class ChatEntity extends HtBaseMessageEntity {
    private String nickname;
    private String msg;
    private String time;

    public static ChatEntity onExplainChatMessage(JSONObject json) {
        ChatEntity entity = new ChatEntity();
        entity.setRole(json.optString("role"));
        entity.setNickname(json.optString("nickname"));
        entity.setMsg(json.optString("msg"));
        entity.setTime(json.optString("time"));
        return entity;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
