/*
 * Makes reading an OkHttp reply body report progress: intercept passes the request on unchanged,
 * then rebuilds the reply around a ProgressResponseBody. That body takes its type and length from
 * the original. The first call to source() wraps the original source in a counting
 * ForwardingSource. Each read through it adds to a running total and calls the listener with the
 * total, the length and whether the end was reached.
 */
package com.zensalio.drug.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度：as the reply's body is read, tells the listener how many bytes came of how many
 * (contentLength -1 when the server sends no length).
 */
class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is built once and cached; building it again would start a new
            // count at zero over the same stream.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                long bytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // read gives -1 at end of stream, which adds nothing, so reads of 4096 and
                    // then -1 report 4096 twice, the second with done set.
                    bytesRead += read != -1 ? read : 0;
                    if (listener != null) {
                        listener.update(bytesRead, body.contentLength(), read == -1);
                    }
                    return read;
                }
            };
        }
    }
}
