// Stand-in for the live-video SDK's offline playback downloader: records requested downloads, fetches nothing.
package com.zalrerex.sdk.offline;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaybackDownloader {
    private static final PlaybackDownloader INSTANCE = new PlaybackDownloader();
    private final List<Object> downloads = new ArrayList<>();

    public static PlaybackDownloader getInstance() {
        return INSTANCE;
    }

    public void startDownload(Object item) {
        if (item != null && !downloads.contains(item)) {
            downloads.add(item);
        }
    }

    public List<Object> getDownloads() {
        return downloads;
    }

    /** The path of a thumbnail kept offline for url, or null when none is kept. */
    public String getThumbnailPath(Context context, String url) {
        if (context == null || url == null) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), "playback_thumbs"), String.valueOf(url.hashCode()));
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
