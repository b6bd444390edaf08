// Stand-in for the live-video SDK's network line (CDN node) choice.
package com.zalrerex.sdk.module;

public class NetItem {
    private String name;

    public NetItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
