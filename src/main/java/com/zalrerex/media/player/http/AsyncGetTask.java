package com.zalrerex.media.player.http;

/**
 * Runs one blocking GET off the calling thread and hands the result to the callback.
 */
final class AsyncGetTask implements Runnable {
    private final String url;
    private final HttpUtil.HttpCallback callback;

    AsyncGetTask(String url, HttpUtil.HttpCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = HttpUtil.get(url);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
