/*
 * Holds a list of UrlsBean entries, each pairing a short URL and a long URL with a boolean result.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * 短链接
 */
public class ShortUrlModel implements Serializable {

    public List<UrlsBean> urls;

    @Override
    public String toString() {
        // List.toString calls UrlsBean.toString for each entry, so the whole structure prints as
        // one string. A null list prints as "null".
        return "ShortUrlModel{" +
                "urls=" + urls +
                '}';
    }

    public static class UrlsBean implements Serializable{

        public boolean result;
        public String url_short;
        public String url_long;

        @Override
        public String toString() {
            return "UrlsBean{" +
                    "result=" + result +
                    ", url_short='" + url_short + '\'' +
                    ", url_long='" + url_long + '\'' +
                    '}';
        }
    }


}
