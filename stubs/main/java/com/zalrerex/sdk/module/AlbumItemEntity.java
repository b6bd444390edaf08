// Stand-in for the live-video SDK's playback album item: title, course name, duration (seconds) and thumbnail.
package com.zalrerex.sdk.module;

import java.io.Serializable;

public class AlbumItemEntity implements Serializable {
    private String title;
    private String liveName;
    private long duration;
    private String thumbSrc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbSrc() {
        return thumbSrc;
    }

    public void setThumbSrc(String thumbSrc) {
        this.thumbSrc = thumbSrc;
    }
}
