// Stand-in for xutils (com.lidroid): runs one request on OkHttp, tells its callback on the main thread, and can cancel it.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHandler<T> {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    private static Handler mainHandler;

    private volatile State state = State.WAITING;
    private volatile boolean cancelled;
    private final RequestCallBack<T> callBack;
    private final File target;
    private final boolean autoResume;
    private Call call;

    /**
     * @param target where the body is saved (the result is then that File), or null for a String
     *               result
     */
    public HttpHandler(RequestCallBack<T> callBack, File target, boolean autoResume) {
        this.callBack = callBack;
        this.target = target;
        this.autoResume = autoResume;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        state = State.CANCELLED;
        if (call != null) {
            call.cancel();
        }
        post(() -> {
            if (callBack != null) {
                callBack.onCancelled();
            }
        });
    }

    /** Starts the request; onStart comes first, then onLoading, then onSuccess or onFailure. */
    public HttpHandler<T> start(OkHttpClient client, Request request) {
        long resumeFrom = target != null && autoResume && target.exists() ? target.length() : 0;
        if (resumeFrom > 0) {
            request = request.newBuilder().header("Range", "bytes=" + resumeFrom + "-").build();
        }
        state = State.STARTED;
        post(() -> {
            if (callBack != null) {
                callBack.onStart();
            }
        });
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A failed call goes to onFailure at once and is never retried here, while xUtils
                // HttpUtils retries a failed request (three times by default).
                fail(new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    Object result = target == null ? response.body().string() : save(response);
                    if (cancelled) {
                        return;
                    }
                    state = State.SUCCESS;
                    @SuppressWarnings("unchecked")
                    ResponseInfo<T> info = new ResponseInfo<>(response.code(), (T) result);
                    post(() -> {
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
        return this;
    }

    private File save(Response response) throws IOException {
        boolean append = response.code() == 206;
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long done = append ? target.length() : 0;
        long total = done + response.body().contentLength();
        state = State.LOADING;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target, append)) {
            for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long current = done;
                // onLoading is posted after every buffer read (up to 8192 bytes) with no rate
                // limit, unlike xUtils, whose RequestCallBack limits progress calls to its rate
                // (1000 ms by default).
                post(() -> {
                    if (callBack != null) {
                        callBack.onLoading(total, current, false);
                    }
                });
            }
        }
        return target;
    }

    private void fail(HttpException error, String msg) {
        if (cancelled) {
            return;
        }
        state = State.FAILURE;
        post(() -> {
            if (callBack != null) {
                callBack.onFailure(error, msg);
            }
        });
    }

    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
