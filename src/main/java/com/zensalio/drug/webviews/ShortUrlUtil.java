/*
 * Singleton that turns long URLs into short ones and keeps an in-memory cache. shortenUrl checks
 * the cache first and answers the callback at once on a hit. On a miss it calls the long2short API
 * with a one-second timeout, maps the response to its first entry with ShortUrlMapFunc, and lets
 * ShortUrlSubscriber report the result and fill the cache.
 */
package com.zensalio.drug.webviews;

import com.zensalio.api.ZensalioService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public enum  ShortUrlUtil {
    INSTANCE;
    public interface ShortUrlCallback {
        void onSuccess(ShortUrlInfo info);

        void onError();
    }

    /**
     * Inner, non-static class, so code outside the enum needs an instance to build one, as in
     * util.new ShortUrlInfo(...).
     */
    public class ShortUrlInfo {

        private String longUrl;
        private String shortUrl;

        public ShortUrlInfo() {
        }

        public ShortUrlInfo(String longUrl, String shortUrl) {
            this.longUrl = longUrl;
            this.shortUrl = shortUrl;
        }

        public String getLongUrl() {
            return longUrl;
        }

        public void setLongUrl(String longUrl) {
            this.longUrl = longUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }
    }

    /**
     * Keyed by long URL; ShortUrlSubscriber writes to it and removeCached clears single keys.
     */
    Map<String, ShortUrlInfo> shortUrls = new HashMap<>();

    public void shortenUrl(String url) {
        // Without a callback, the call only fills the cache for later getCached lookups.
        shortenUrl(url, null);
    }

    public void shortenUrl(final String url, final ShortUrlCallback callback) {
        ShortUrlInfo info = getCached(url);
        if (info != null) {
            if (callback != null) callback.onSuccess(info);
        } else {
            ZensalioService.INSTANCE.getZensalioApi().long2short("YOUR_APP_KEY", url)
                    .timeout(1000L, TimeUnit.MILLISECONDS)
                    .compose(com.rx.transformer.ApiTransformers.applySchedulers())
                    .map(ShortUrlMapFunc.getInstance())
                    .subscribe(new ShortUrlSubscriber(this, callback, url));
        }
    }

    public ShortUrlInfo getCached(String url) {
        // A url with no entry returns null, and shortenUrl treats that null as a cache miss.
        if (shortUrls.containsKey(url)) {
            return shortUrls.get(url);
        }
        return null;
    }

    public void removeCached(String url) {
        if (shortUrls.containsKey(url)) {
            shortUrls.remove(url);
        }
    }

}
