package com.android.http.retrofit2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request to the server named by the system property {@link #SERVER_PROPERTY} instead of
 * the host it names, keeping its path and query; the host it named goes along in the
 * X-Original-Host header. Without the property, requests go out unchanged.
 */
public final class ServerInterceptor implements Interceptor {

    /** e.g. -Dzensalio.server=http://127.0.0.1:8080 */
    public static final String SERVER_PROPERTY = "zensalio.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(redirect(chain.request()));
    }

    public static Request redirect(Request request) {
        HttpUrl url = request.url();
        HttpUrl redirected = redirect(url);
        if (redirected == url) {
            return request;
        }
        return request.newBuilder().url(redirected).header("X-Original-Host", url.host()).build();
    }

    /** A page address (a WebView's): http and https ones as {@link #redirect(HttpUrl)}, others unchanged. */
    public static String redirect(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        HttpUrl redirected = parsed == null ? null : redirect(parsed);
        return redirected == parsed ? url : redirected.toString();
    }

    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || (url.host().equals(target.host()) && url.port() == target.port())) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
