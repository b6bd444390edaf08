// Stand-in for the live-video SDK's pre-download check: checks free storage, then reports success or code 2.
package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.os.StatFs;

public class PreDownLoad {
    /** Free bytes a download needs at least. */
    private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

    public interface OnappendDownloadListener {
        void success();

        void fail(int code, String msg);
    }

    public void appendDownload(Context context, String accessToken, OnappendDownloadListener listener) {
        if (accessToken == null || accessToken.length() == 0) {
            listener.fail(1, "no access token");
            return;
        }
        StatFs statFs = new StatFs(context.getFilesDir().getAbsolutePath());
        if (statFs.getAvailableBytes() < MIN_FREE_BYTES) {
            listener.fail(2, "not enough memory");
            return;
        }
        listener.success();
    }
}
