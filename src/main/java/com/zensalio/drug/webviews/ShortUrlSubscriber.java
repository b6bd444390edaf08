/*
 * Receives the mapped short-link result for one long url, reports it to an optional callback and,
 * on success, stores it in ShortUrlUtil's cache keyed by that long url; stream errors, including
 * the request timeout, end in callback.onError.
 */
package com.zensalio.drug.webviews;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ShortUrlModel;

class ShortUrlSubscriber extends SimpleSubscriber {
    final ShortUrlUtil util;
    final ShortUrlUtil.ShortUrlCallback callback;
    final String url;

    ShortUrlSubscriber(ShortUrlUtil util, ShortUrlUtil.ShortUrlCallback callback, String url) {
        this.util = util;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onNext(Object url) {
        // The item is the first urls entry picked by ShortUrlMapFunc, which is why this cast holds
        // for that pipeline.
        onUrlResult((ShortUrlModel.UrlsBean) url);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        throwable.printStackTrace();
        // callback.onError fires only when a callback was given; the error is also printed.
        if (callback != null) callback.onError();
    }

    public void onUrlResult(ShortUrlModel.UrlsBean shortUrl) {
        String shortUlrStr;
        // A null result or an empty url_short calls callback.onError, and nothing is
        // cached.
        if (shortUrl != null && !TextUtils.isEmpty(shortUrl.url_short)) {
            shortUlrStr = shortUrl.url_short;
            // The callback and the cache each get their own ShortUrlInfo holding equal values, and
            // the callback runs before the cache is filled.
            if (callback != null) callback.onSuccess(util.new ShortUrlInfo(url, shortUlrStr));
            util.shortUrls.put(url, util.new ShortUrlInfo(url, shortUlrStr));
        } else {
            if (callback != null) callback.onError();
        }
    }
}
