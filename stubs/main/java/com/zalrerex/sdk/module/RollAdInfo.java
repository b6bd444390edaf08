// Stand-in for the live-video SDK's scrolling ad in a live room: link and show time.
package com.zalrerex.sdk.module;

public class RollAdInfo {
    private String link;
    private String duration;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** How long the ad shows, in milliseconds, as the server sends it; null for no limit. */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
