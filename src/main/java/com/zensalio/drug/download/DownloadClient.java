/*
 * Builds a Retrofit client for downloads and writes a downloaded body to a file. The OkHttp stack
 * runs three interceptors in this order: the progress interceptor bound to the listener, the
 * body-type check, then ServerInterceptor. A 3000 ms connect timeout applies to all requests.
 * downloadFile sends the current user's uid and token and the device id with the url. The request,
 * the byte-stream mapping and the file write all run on the background scheduler, and the result
 * is the written File or null.
 */
package com.zensalio.drug.download;

import android.support.annotation.NonNull;

import com.android.http.retrofit2.ServerInterceptor;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.FileUtils;
import com.zensalio.api.DownloadApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.manager.UserManager;

import com.rx.transformer.SchedulerProvider;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class DownloadClient{
    private Retrofit retrofit;
    /**
     * In milliseconds. Only the connect timeout is set, so read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DOWNLOAD_TIMEOUT = 3000;

    /**
     * Uses book-download mode, so responses that are not book content fail with GotJsonException
     * instead of reaching the caller.
     */
    public DownloadClient(DownloadProgressListener listener) {
        this(listener, true);
    }

    public DownloadClient(DownloadProgressListener listener, boolean isBookDownload) {
        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor)
                .addInterceptor(new JudgeResponseBodyTypeInterceptor(isBookDownload))
                .addInterceptor(new ServerInterceptor())
                .connectTimeout(DOWNLOAD_TIMEOUT, TimeUnit.MILLISECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl(ZensalioService.getBaseUrl()).client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /**
     * Each call builds a new Retrofit and OkHttp stack tied to this listener, and always in
     * book-download mode.
     */
    public static DownloadApi getDownloadApi(DownloadProgressListener listener) {
        return new DownloadClient(listener).retrofit.create(DownloadApi.class);
    }

    public Observable<File> downloadFile(@NonNull String url, String filePath) {
        // Uid and token are read once, when the Observable is built, not when it is subscribed.
        final UserManager instance = UserManager.getInstance();
        return retrofit.create(DownloadApi.class).downloadFile(url,instance.getUid(),instance.getToken(), DeviceIdProvider.getDeviceId()).subscribeOn(SchedulerProvider.background())
                .unsubscribeOn(SchedulerProvider.background())
                .map(body -> body.byteStream())
                .observeOn(SchedulerProvider.background())
                .map(ByteStream -> {
                    // A false return from the write becomes a null emission rather than an error,
                    // so subscribers must check for null.
                    if (FileUtils.writeStreamToFile(ByteStream, filePath, true)) {
                        return new File(filePath);
                    }
                    return null;
                });
    }

}
