// Stand-in for the live-video SDK's list of network lines a live stream can switch between.
package com.zalrerex.sdk.module;

import java.util.ArrayList;
import java.util.List;

public class NetWorkEntity {
    private final List<NetItem> cdnItems = new ArrayList<>();

    public List<NetItem> getCdnItems() {
        return cdnItems;
    }
}
