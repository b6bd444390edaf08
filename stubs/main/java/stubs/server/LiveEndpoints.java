// Replacement server: the live module's servers: the media portal's signed commands (a URL check)
// and the live SDK's playback album (the parts of a playback video, with their durations).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class LiveEndpoints {

    /** The portal knows the app under the placeholder id and secret the app carries. */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    private final Data data;

    LiveEndpoints(Data data) {
        this.data = data;
    }

    /** portal.php: appid, cmd, params (URL-encoded JSON), timestamp and sign, the MD5 of them all and the secret. */
    @Action("sdk/portal.php")
    JsonObject portal(Req req) throws UnsupportedEncodingException {
        String cmd = req.param("cmd", "");
        String params = req.param("params", "");
        String signed = "appid" + req.param("appid", "") + "cmd" + cmd + "params" + params + "timestamp"
                + req.param("timestamp", "") + APP_SECRET;
        if (!APP_ID.equals(req.param("appid")) || !Data.md5(signed).equals(req.param("sign"))) {
            return Data.obj("code", 401, "msg", "sign error");
        }
        JsonObject query = new com.google.gson.JsonParser().parse(URLDecoder.decode(params, "UTF-8")).getAsJsonObject();
        if ("media.url.validate".equals(cmd)) {
            String url = query.has("url") ? query.get("url").getAsString() : "";
            boolean valid = url.startsWith("http://") || url.startsWith("https://");
            return Data.obj("code", 0, "data", Data.obj("url", url, "valid", valid));
        }
        return Data.obj("code", 404, "msg", "no command " + cmd);
    }

    /** live/playbackAlbum?token=<video code>: the album of that playback video. */
    @Action("playbackAlbum")
    JsonObject playbackAlbum(Req req) {
        JsonArray album = new JsonArray();
        for (JsonObject item : data.where("playbackAlbums", "videoCode", req.param("token", ""))) {
            album.add(item);
        }
        return Data.obj("code", 0, "data", album);
    }
}
