// Stand-in for okhttputils (com.zhy): runs one request on OkHttp and hands the reply to the callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Asynchronous: parseNetworkResponse runs on OkHttp's thread, onResponse or onError on the main
     * thread. A reply outside 2xx is an error.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(c, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(result));
                } catch (Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(c, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
