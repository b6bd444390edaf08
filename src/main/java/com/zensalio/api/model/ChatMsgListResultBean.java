package com.zensalio.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of chatMsgDetail: one page of a chat's messages and the peer they are exchanged with.
 * Code 0 is success.
 */
public class ChatMsgListResultBean {

    public int code;
    public String msg;
    public String chatId;
    public String otherUid;
    public String otherUname;
    public String otherUavatar;
    public boolean isFollowed;
    public int pageNo;
    public int totalPage;
    public List<ChatMsgBean> msgList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getChatId() {
        return chatId;
    }

    public String getOtherUid() {
        return otherUid;
    }

    public String getOtherUname() {
        return otherUname;
    }

    public String getOtherUavatar() {
        return otherUavatar;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * A reply without messages gives an empty list.
     */
    public List<ChatMsgBean> getMsgList() {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        return msgList;
    }
}
