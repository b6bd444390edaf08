// Stand-in for ShareSDK's Platform (the share SDK is not served): one share target, known by its name.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
    protected final Context context;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();
}
