/*
 * Fetches an APK over HTTP with OkHttp and streams it into a file while reporting to an
 * ApkDownloadListener. Building the object already calls the listener's showProgressDialog.
 * download then runs the request inside a Runnable given to ThreadPoolManager. Each chunk checks
 * isCancelled and reports a whole percent, and the run ends by calling onFinished with true on
 * completion or false with the exception message.
 */
package com.zensalio.drug.update;

import com.android.common.manager.ThreadPoolManager;
import com.android.http.retrofit2.ServerInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * apk下载处理器
 */
class ApkDownloader {
    /**
     * Receives the progress reports, cancel checks and final result for every download this
     * instance starts.
     */
    final ApkDownloadListener listener;
    OkHttpClient client;

    public ApkDownloader(final ApkDownloadListener listener) {
        this.listener = listener;
        initClient();
    }

    private void initClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();

        // Opening the progress UI here means that just constructing the downloader shows the
        // dialog, before download is even called.
        this.listener.showProgressDialog();
    }

    /**
     * 下载Apk
     */
    public void download(final String url, final String path) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Any existing file at the path is deleted and missing parent directories are
                // created before the request, so each run writes into a fresh file.
                final File file = new File(path);
                final File destinationDir = file.getParentFile();
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs();
                }
                // if destination file already exists, we should delete it first
                if (file.exists()) {
                    file.delete();
                }
                final Request request = new Request.Builder().url(url).build();
                BufferedSource source = null;
                BufferedSink sink = null;
                try {
                    // execute blocks the running thread until the response arrives; a non-2xx
                    // status is turned into an IOException so it takes the same failure path as a
                    // network error.
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // The size the server reports here is the denominator of every percent
                    // computed below.
                    long total = response.body().contentLength();

                    sink = Okio.buffer(Okio.sink(file));
                    // Reading straight into the sink's own buffer avoids an extra copy; emit then
                    // pushes the completed bytes out to the file.
                    Buffer sinkBuffer = sink.buffer();

                    long totalBytesRead = 0;
                    int bufferSize = 8 * 1024;
                    source = response.body().source();
                    // Each read takes up to 8 * 1024 * 25 = 204800 bytes and returns -1 at end of
                    // stream, which ends the loop.
                    for (long bytesRead; (bytesRead = source.read(sinkBuffer, bufferSize * 25))
                            != -1; ) {
                        // Cancellation is only noticed between reads, and throwing here lands in
                        // the catch, which reports failure with this message.
                        if (listener.isCancelled()) {
                            throw new IOException("下载取消");
                        }

                        sink.emit();
                        totalBytesRead += bytesRead;
                        // Float division keeps the fraction: 512000 of 2048000 bytes gives 0.25 *
                        // 100 = 25.
                        int progress = (int) ((float) totalBytesRead / total * 100);
                        listener.onProgress(progress);
                    }

                    listener.onFinished(true, "download success");
                    sink.flush();
                    sink.close();

                    source.close();
                } catch (IOException e) {
                    // HTTP status errors, cancellation and I/O errors all end here and report
                    // false with the exception message.
                    e.printStackTrace();
                    listener.onFinished(false, e.getMessage());
                } finally {
                    // The finally block closes whatever was opened, so the streams are released on
                    // failure too; close errors are only printed.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
