/*
 * Background thread for HttpUtil.postAsync. It runs a blocking POST and hands the body, or null on
 * failure, to the optional callback on this same thread. Exceptions thrown by the callback are
 * also caught and printed.
 */
package com.zalrerex.media.player.http;

final class HttpRequestThread extends Thread {
    private HttpUtil.HttpCallback callback;
    private String url;
    private String params;

    HttpRequestThread(String url, String params, HttpUtil.HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String result = HttpUtil.post(url, params);
            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
