// Stand-in for the ShareSDK share SDK (not served): a share target the app defines itself (copy, browser, collect).
package cn.sharesdk.framework;

import android.content.Context;

public abstract class CustomPlatform extends Platform {
    public CustomPlatform(Context context) {
        super(context, null);
    }

    @Override
    public abstract String getName();

    protected abstract boolean checkAuthorize(int action, Object extra);
}
