/*
 * Lazily creates one shared xUtils HttpUtils with a fixed timeout and forwards each send to it,
 * with or without request parameters, returning the HttpHandler xUtils gives back.
 */
package com.zensalio.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * The one HTTP client of the older screens; every request goes through its HttpUtils.
 */
public class HttpClientManager {

    /**
     * Milliseconds: 15 * 1000 = 15000, passed to the HttpUtils constructor.
     */
    private static final int TIMEOUT = 15 * 1000;

    private static HttpClientManager instance;

    private final HttpUtils httpUtils = new HttpUtils(TIMEOUT);

    private HttpClientManager() {
    }

    /**
     * Synchronized so two threads asking at once cannot build two clients.
     */
    public static synchronized HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return httpUtils.send(method, url, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        return httpUtils.send(method, url, params, callBack);
    }
}
