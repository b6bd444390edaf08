// Stand-in for the live-video SDK's chat group.
package com.zalrerex.sdk.module;

public class Group {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
