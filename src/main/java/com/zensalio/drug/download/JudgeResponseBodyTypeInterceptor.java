/*
 * In book-download mode, this OkHttp interceptor reads the body of any response that is not book
 * content and throws it as a GotJsonException; other responses pass through unchanged.
 */
package com.zensalio.drug.download;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

/**
 * 对书籍下载：若响应不是书籍内容，读出响应体并以 {@link GotJsonException} 抛出
 */

class JudgeResponseBodyTypeInterceptor implements Interceptor {

    private boolean mIsBookDownload;

    public JudgeResponseBodyTypeInterceptor(boolean isBookDownload) {
        mIsBookDownload = isBookDownload;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (mIsBookDownload) {
            String isBook = response.header("isbook");
            // A missing or empty "isbook" header, or any value other than case-insensitive "true",
            // marks the body as JSON. For example, "false" gives haveJsonBody true.
            boolean haveJsonBody = TextUtils.isEmpty(isBook) || !Boolean.valueOf(isBook);
            // 标记为书籍时，过小的响应体也按 json 处理
            if (!haveJsonBody) {
                String contentLength = response.header("Content-Length");
                // For example, isbook "true" with Content-Length 512 is treated as JSON, while
                // 2048 or no length header passes through. A non-numeric length throws
                // NumberFormatException.
                haveJsonBody = !TextUtils.isEmpty(contentLength) && Integer.valueOf(contentLength) < 1024;
                if (!haveJsonBody) {
                    return response;
                }
            }
            String bodyString = null;
            BufferedSource source = Okio.buffer(Okio.source(response.body().byteStream()));
            try {
                // A read failure is only printed, and the exception below then carries null.
                bodyString = source.readUtf8();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The body is consumed here, so callers get no response and must handle
            // GotJsonException from the call.
            throw new GotJsonException(bodyString);
        }
        return response;
    }
}
