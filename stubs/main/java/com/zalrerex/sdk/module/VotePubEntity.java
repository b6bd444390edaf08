// Stand-in for the live-video SDK's published vote result: title, author, times, image and option statistics.
package com.zalrerex.sdk.module;

import java.io.Serializable;
import java.util.List;

public class VotePubEntity implements Serializable {
    private int isShow;
    private String startTime;
    private String nickname;
    private String title;
    private String vid;
    private String imageUrl;
    private List<BriefVoteEntity> briefVoteEntityList;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<BriefVoteEntity> getBriefVoteEntityList() {
        return briefVoteEntityList;
    }

    public void setBriefVoteEntityList(List<BriefVoteEntity> briefVoteEntityList) {
        this.briefVoteEntityList = briefVoteEntityList;
    }
}
