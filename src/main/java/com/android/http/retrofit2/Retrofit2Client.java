package com.android.http.retrofit2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One OkHttp client shared by every Retrofit instance of the app. A String reply is handed over as
 * it came, any other type is read by Gson, and calls return rx Observables. The client passes each
 * request through {@link ServerInterceptor}, so the setting zensalio.server points it elsewhere.
 */
public enum Retrofit2Client {

    INSTANCE;

    private static final int TIMEOUT_SECONDS = 30;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new ServerInterceptor())
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * A fresh builder on the shared client; the caller sets the base url and builds.
     */
    public Retrofit.Builder newBuilder() {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
