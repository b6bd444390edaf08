/*
 * Maps each request's cache key to a file named by HashUtils.hash in one folder. It writes the
 * request's data there as UTF-8 JSON through Gson and reads it back as the request's response
 * type. Writing runs at once and can be turned off with setDisabled; reading waits until the
 * returned Observable is subscribed.
 */
package com.android.http.clean.serializer;

import android.content.Context;

import com.android.common.di.core.ApplicationContext;
import com.android.common.util.FileUtils;
import com.android.common.util.HashUtils;
import com.android.http.util.GsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Keeps the API's answers as JSON files in the app's cache folder, one file for each request's
 * cache key, and reads them back as the request's answer type.
 */
@Singleton
public class CacheSerializer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dir;
    /**
     * Checked by write only; read and contains still see files stored earlier.
     */
    private boolean disabled;

    @Inject
    public CacheSerializer(@ApplicationContext Context context) {
        // Files go in an api_cache folder under the app's cache directory.
        this(new File(context.getCacheDir(), "api_cache"));
    }

    public CacheSerializer(File dir) {
        this.dir = dir;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean contains(String key) {
        // Only checks that a file exists for the key; its content is not parsed.
        return fileFor(key).isFile();
    }

    /** The cached answer of the request, read when subscribed; an error when none is stored. */
    public <T> Observable<T> read(final ApiRequest<T> request) {
        // fromCallable puts off the file read until subscription. A missing file makes
        // FileInputStream throw, which reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String json = readFile(fileFor(request.getCacheKey()));
                return GsonUtil.fromJson(json, request.getResponseType());
            }
        });
    }

    /** Stores the request's data under its cache key when the request uses the cache. */
    public void write(ApiRequest<?> request) {
        // Nothing is stored for a request with useCache false or without data.
        if (disabled || !request.isUseCache() || request.getData() == null) {
            return;
        }
        // If the folder can't be made, the answer is dropped without an error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(request.getCacheKey()));
            out.write(GsonUtil.toJson(request.getData()).getBytes(UTF8));
        } catch (IOException e) {
            // Removes the partly written file after a failed write, so a later read doesn't parse
            // cut-off JSON.
            fileFor(request.getCacheKey()).delete();
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    private File fileFor(String key) {
        return new File(dir, HashUtils.hash(key));
    }

    private static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // Sizes the buffer from the file length; if the file ends early, only the bytes
            // actually read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF8);
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
