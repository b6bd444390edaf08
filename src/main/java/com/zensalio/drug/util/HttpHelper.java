package com.zensalio.drug.util;

import com.lidroid.xutils.HttpUtils;

/**
 * The one HttpUtils the older screens send their plain requests through.
 */
public class HttpHelper {

    private static final HttpUtils HTTP_UTILS = new HttpUtils();

    public static HttpUtils getInstance() {
        return HTTP_UTILS;
    }
}
