// Replacement server: the actions of the app's start (splash, main screen): switches, start page, device records, update check and the edition's file, message counts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StartEndpoints {
    private final Data data;

    StartEndpoints(Data data) {
        this.data = data;
    }

    @Action("sysAction/getDataSwitch")
    JsonObject getDataSwitch(Req req) {
        // code 1: the data tab shows the H5 page at url; else the native screens
        return data.object("dataSwitch");
    }

    @Action("bookExchangeconfig")
    JsonObject bookExchangeconfig(Req req) {
        JsonArray user = new JsonArray();
        user.add(Data.obj("phoneBookBuyt", data.object("bookExchangeConfig")));
        return Data.ok("user", user);
    }

    @Action("discoverController/getDiscover")
    JsonObject getDiscover(Req req) {
        return Data.obj("code", "1", "message", "ok", "discover", data.list("discover"));
    }

    /** The device record the splash sends (uuid, imei, imsi, phone_no): stored, one per uuid. */
    @Action("information")
    JsonObject information(Req req) {
        String uuid = req.param("uuid", "");
        JsonObject device = data.find("devices", "uuid", uuid);
        if (device == null) {
            device = Data.obj("uuid", uuid);
            data.list("devices").add(device);
        }
        for (String field : new String[]{"imei", "imsi", "phone_no"}) {
            if (req.param(field) != null) {
                device.addProperty(field, req.param(field));
            }
        }
        return Data.ok("user", uuid);
    }

    @Action("phonebrand")
    JsonObject phonebrand(Req req) {
        String uuid = req.param("uuid", "");
        JsonObject device = data.find("devices", "uuid", uuid);
        if (device == null) {
            device = Data.obj("uuid", uuid);
            data.list("devices").add(device);
        }
        device.addProperty("brand", req.param("brand", ""));
        return Data.ok("user", uuid);
    }

    @Action("phoneStartPage")
    JsonObject phoneStartPage(Req req) {
        return Data.ok("user", data.object("startPage"));
    }

    @Action("phoneFloating")
    JsonObject phoneFloating(Req req) {
        return Data.ok("user", data.object("floating"));
    }

    /** The newest edition; the app compares its editionNo with its own. */
    @Action("phoneEdition")
    JsonObject phoneEdition(Req req) {
        return Data.ok("user", data.object("edition"));
    }

    /**
     * The newest edition's file, at the last part of its downloadAddress: an APK archive holding the
     * edition (assets/edition.json); another name: none.
     */
    @Action("download/*")
    Object download(Req req) throws java.io.IOException {
        JsonObject edition = data.object("edition");
        String address = String.valueOf(Data.str(edition, "downloadAddress"));
        if (!address.substring(address.lastIndexOf('/') + 1).equals(req.pathParam())) {
            return Data.fail("no_file");
        }
        java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/edition.json"));
            zip.write(edition.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return apk.toByteArray();
    }

    /**
     * Whether the member has an unread notice that another account took the same name; the
     * notice counts as read once answered.
     */
    @Action("usersolr/checkChangeAlias")
    JsonObject checkChangeAlias(Req req) {
        JsonObject user = data.user(req.param("memberId"));
        boolean unread = user != null && user.has("aliasNoticeUnread") && user.get("aliasNoticeUnread").getAsBoolean();
        if (unread) {
            user.addProperty("aliasNoticeUnread", false);
        }
        return Data.obj("code", 1, "message", "ok", "unRead", unread);
    }

    /**
     * New circle messages for the user: comments by others on the user's posts since lastUpdate
     * ("yyyy-MM-dd HH:mm:ss"; empty: all).
     */
    @Action("msg/getCount")
    JsonObject getCount(Req req) {
        String uid = req.param("userid");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("totalCount", 0, "lastTime", Data.now());
        }
        String since = req.param("lastUpdate", "");
        List<String> own = new ArrayList<>();
        for (JsonObject post : data.where("posts", "memberId", uid)) {
            own.add(Data.str(post, "id"));
        }
        int count = 0;
        for (JsonElement element : data.list("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (own.contains(Data.str(comment, "weiboId")) && !uid.equals(Data.str(comment, "memberId"))
                    && Data.str(comment, "time").compareTo(since) > 0) {
                count++;
            }
        }
        JsonObject user = data.user(uid);
        return Data.obj("totalCount", count, "newactionCount", count, "actionTotalCount", count,
                "lastTime", Data.now(), "userInfo", Data.obj("id", uid, "member_id", uid,
                        "name", Data.str(user, "alias"), "avatar", Data.str(user, "userimg")));
    }
}
