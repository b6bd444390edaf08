// Stand-in for okhttputils (com.zhy): request builders run on OkHttp; the setting zensalio.server redirects them.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.android.http.retrofit2.ServerInterceptor;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler mainHandler;

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder("GET");
    }

    public static OkHttpRequestBuilder head() {
        return new OkHttpRequestBuilder("HEAD");
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
        }
        return client;
    }

    /** Callbacks' onResponse, onError and inProgress run on the main thread. */
    public static synchronized void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
