/*
 * Sends one HTTP GET for a URL on its own thread and records it with AppTrack. The request is
 * logged before connecting, and the sum of the first bytes of the response is reported as its
 * status. Any exception is caught and logged with its stack trace.
 */
package com.renrovel.apptrack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.common.SdkLog;

final class UrlPingThread extends Thread {
    final String urlString;

    UrlPingThread(String url) {
        this.urlString = url;
    }

    @Override
    public void run() {
        try {
            // Plus signs become %20 before the URL is built; for example, "a+b" becomes "a%20b".
            String encodedUrl = urlString.replaceAll("\\+", "%20");
            URL url = new URL(encodedUrl);
            AppTrack.saveRequestLog(url.toString());
            HttpURLConnection httpUrl = (HttpURLConnection) url.openConnection();
            InputStream stream = null;
            try {
                httpUrl.setUseCaches(false);
                stream = httpUrl.getInputStream();
                byte[] bytes = new byte[256];
                //按实际读出数据计算摘要信息
                int readCount = stream.read(bytes);
                long validSum = 0;
                for (int i = 0; i < readCount; i++) {
                    validSum += bytes[i];
                }
                AppTrack.updateLogStatus(url.toString(), validSum);
            } finally {
                // The stream is closed first, and the connection is disconnected even if the close
                // throws.
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } finally {
                    httpUrl.disconnect();
                }
            }
            SdkLog.log("i", "disconnect\t\t" + url);
        } catch (Exception e) {
            SdkLog.log("e", e.getMessage() + "\t\t" + this.urlString);
            StackTraceElement [] stackTraces = e.getStackTrace();
            for (int i = 0; i < stackTraces.length; i++) {
                SdkLog.log("e", "\tat " + stackTraces[i].toString() + "\r\n");
            }
        }
    }
}
