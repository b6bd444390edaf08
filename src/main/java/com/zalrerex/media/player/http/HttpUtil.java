/*
 * Blocking HTTP helpers over HttpURLConnection, plus thread-based async wrappers. get and post
 * first route the address through redirect and use a 5000 ms connect and read timeout. Both return
 * the response body only for status 200; otherwise get returns the status code as text and post
 * returns null. postAsync encodes a map into a form body with buildQuery and runs post on a new
 * HttpRequestThread, whose callback fires on that thread. IOExceptions are printed and surface as
 * a null result rather than being thrown.
 */
package com.zalrerex.media.player.http;

import android.text.TextUtils;

import com.android.http.retrofit2.ServerInterceptor;

import okhttp3.HttpUrl;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 说明:http请求工具类
 */

public final class HttpUtil {
    /**
     * Shared by get and post as both the connect and the read timeout, in milliseconds.
     */
    private static int timeoutMillis = 5000;

    public static String get(String urlAddr) {
        //请求
        URL url = null;
        String res = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            url = redirect(urlAddr);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestMethod("GET");
            //设置所接收的数据类型
            conn.setRequestProperty("accept", "*/*");
            // Only 200 counts as success; any other status, e.g. 404, makes the result the string
            // "404", while an IOException leaves res null.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                //定义1K的缓冲
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();
                // Decodes the collected bytes with the platform default charset.
                res = baos.toString();
            } else {
                res = conn.getResponseCode() + "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /** The URL, sent to the server the zensalio.server setting names when it is set. */
    private static URL redirect(String address) throws MalformedURLException {
        // HttpUrl.parse returns null for text it cannot read as an http or https URL. Such
        // addresses go to java.net.URL unchanged, which throws MalformedURLException if it rejects
        // them too.
        HttpUrl url = HttpUrl.parse(address);
        return url == null ? new URL(address) : ServerInterceptor.redirect(url).url();
    }

    /**
     * 执行Post请求
     */
    public static String post(String path, String parameter) {
        BufferedReader mBReader = null;
        PrintWriter mPrintWriter = null;
        String result = null;
        try {
            URL url = redirect(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(timeoutMillis);
            connection.setConnectTimeout(timeoutMillis);
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            // A null or empty parameter sends no body at all, but the request is still a POST.
            if (!TextUtils.isEmpty(parameter)) {
                mPrintWriter = new PrintWriter(connection.getOutputStream());
                mPrintWriter.print(parameter);
                mPrintWriter.flush();
            }

            // getResponseCode sends the request and waits for the status, so the body must be
            // written before this point.
            int state = connection.getResponseCode();
            if (state == 200) {
                mBReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                // Starts from an empty string, so a 200 with no body gives "" while failures give
                // null. readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                result = "";
                while ((line = mBReader.readLine()) != null) {
                    result += line;
                }
            } else {
                // Returning here still runs the finally block, which closes the writer.
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (mPrintWriter != null) {
                    mPrintWriter.close();
                }
                if (mBReader != null) {
                    mBReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String buildQuery(Map<String, String> queryData) {
        StringBuffer parameterBuffer = new StringBuffer();
        try {
            for (Map.Entry<String, String> pair : queryData.entrySet()) {
                // Keys are appended as they are and only values are URL-encoded as UTF-8, in the
                // map's iteration order. For example, {a="1 2", b="x"} builds "a=1+2&b=x&", and
                // the line after the loop removes the trailing ampersand.
                parameterBuffer.append(pair.getKey()).append("=")
                        .append(URLEncoder.encode(pair.getValue(), "utf-8"))
                        .append("&");
            }
            parameterBuffer.deleteCharAt(parameterBuffer.length() - 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return parameterBuffer.toString();
    }

    public static void getAsync(String url, HttpCallback callback) {
        // Each call starts a new thread, with no pool or limit.
        Thread getThread = new Thread(new AsyncGetTask(url, callback));
        getThread.start();
    }

    public static void postAsync(String url, Map<String, String> parameter, HttpCallback callback) {
        // The form body is encoded on the caller's thread, before the request thread starts.
        String params = buildQuery(parameter);
        Thread postThread = new HttpRequestThread(url, params, callback);
        postThread.start();
    }

    public interface HttpCallback {
        void onResult(String value);
    }

}
