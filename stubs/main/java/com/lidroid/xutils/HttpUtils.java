// Stand-in for xutils (com.lidroid) HttpUtils: sends requests and downloads on OkHttp; the setting zensalio.server redirects them.
package com.lidroid.xutils;

import com.android.http.retrofit2.ServerInterceptor;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 15000;

    private final OkHttpClient client;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor())
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    /** The result handed to the callback is the reply's body as a String. */
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        return new HttpHandler<T>(callBack, null, false)
                .start(client, RequestParams.buildRequest(method, url, params));
    }

    /**
     * Saves the reply's body to target; with autoResume a partly saved file is continued from its
     * length. The result is the file. (autoRename, naming the file after the reply, is not done.)
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        return new HttpHandler<File>(callBack, new File(target), autoResume)
                .start(client, RequestParams.buildRequest(HttpRequest.HttpMethod.GET, url, null));
    }
}
