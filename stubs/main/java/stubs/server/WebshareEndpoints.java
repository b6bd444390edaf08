// Replacement server: the share side's actions: the link shortener (the Weibo short_url API the share links go through).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WebshareEndpoints {

    private final Data data;
    /** Each long link gets one short link, numbered in the order they were asked for. */
    private final Map<String, String> shortLinks = new HashMap<>();

    WebshareEndpoints(Data data) {
        this.data = data;
    }

    /** short_url/shorten.json?url_long=...: the short link of url_long, the same on every call. */
    @Action("short_url/shorten.json")
    JsonObject shorten(Req req) {
        String longUrl = req.param("url_long", "");
        JsonArray urls = new JsonArray();
        if (!longUrl.isEmpty()) {
            String shortUrl = shortLinks.get(longUrl);
            if (shortUrl == null) {
                shortUrl = req.serverUrl() + "/s/" + Integer.toString(shortLinks.size() + 1, 36);
                shortLinks.put(longUrl, shortUrl);
            }
            urls.add(Data.obj("result", true, "url_short", shortUrl, "url_long", longUrl));
        }
        return Data.obj("urls", urls);
    }
}
