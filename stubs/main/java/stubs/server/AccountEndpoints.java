// Replacement server: what a login starts besides the session: the user's friend list (the users they follow), the shop (Youzan) login of the logged-in user and the shop's home page.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class AccountEndpoints {
    private final Data data;

    AccountEndpoints(Data data) {
        this.data = data;
    }

    /** The users that userid follows ("follows": uid follows memberId), a page of them, as circle users. */
    @Action("memberinterface/getMyFriends")
    JsonObject getMyFriends(Req req) {
        if (data.sessionUser(req.param("userid"), req.param("token")) == null) {
            return Data.obj("code", -1, "total", 0);
        }
        List<JsonElement> friends = new ArrayList<>();
        for (JsonObject follow : data.where("follows", "uid", req.param("userid"))) {
            JsonObject user = data.user(Data.str(follow, "memberId"));
            if (user != null) {
                friends.add(circleUser(user, true));
            }
        }
        int pageNo = req.intParam("pageNo", 0);
        int pageSize = req.intParam("pageSize", 20);
        JsonArray page = new JsonArray();
        Data.page(friends, pageNo, pageSize, 0).forEach(page::add);
        return Data.obj("code", 0, "total", friends.size(), "pageNo", pageNo, "pageSize", pageSize, "returnList", page);
    }

    /**
     * The users userid was last in touch with ("contacts": uid, memberId, time), the latest first.
     */
    @Action("memberinterface/appgetcontacts")
    JsonObject appgetcontacts(Req req) {
        if (data.sessionUser(req.param("userid"), req.param("token")) == null) {
            return Data.fail("token_invalid");
        }
        String uid = req.param("userid");
        List<JsonObject> contacts = data.where("contacts", "uid", uid);
        contacts.sort((a, b) -> String.valueOf(Data.str(b, "time")).compareTo(String.valueOf(Data.str(a, "time"))));
        JsonArray users = new JsonArray();
        for (JsonObject contact : contacts) {
            JsonObject user = data.user(Data.str(contact, "memberId"));
            if (user != null) {
                boolean followed = data.where("follows", "uid", uid).stream()
                        .anyMatch(follow -> Data.str(user, "uid").equals(Data.str(follow, "memberId")));
                users.add(circleUser(user, followed));
            }
        }
        return Data.obj("mycontacts", users);
    }

    /** A stored user as the app's CircleUserBean reads it. */
    private static JsonObject circleUser(JsonObject user, boolean followed) {
        return Data.obj("member_id", Data.str(user, "uid"), "id", Data.str(user, "uid"),
                "name", Data.str(user, "alias"), "avatar", Data.str(user, "userimg"),
                "introduce", Data.str(user, "introduce"), "ismainfollow", followed,
                "authentication", Data.num(user, "authentication"));
    }

    /** Opens a shop session for a known user (open_user_id): its token and login cookie. */
    @Action("youzaninterface/getUzlogin")
    JsonObject getUzlogin(Req req) {
        JsonObject user = data.user(req.param("open_user_id"));
        if (user == null) {
            return Data.obj("code", 1, "msg", "user_not_exist");
        }
        return Data.obj("code", 0, "msg", "ok", "data", Data.obj("access_token", UUID.randomUUID().toString().replace("-", ""),
                "cookie_key", "open_cookie_" + Data.str(user, "uid"), "cookie_value", UUID.randomUUID().toString()));
    }

    /** The shop's home page (v2/showcase/homepage?alias=...): a plain page naming the shop. */
    @Action("showcase/homepage")
    String shopHomepage(Req req) {
        return TabEndpoints.page("店铺", "<h1 id=\"shop\">" + TabEndpoints.escape(req.param("alias", "")) + "</h1>");
    }

    /** Ends the shop login of open_user_id. */
    @Action("youzaninterface/getUzloginOut")
    JsonObject getUzloginOut(Req req) {
        return data.user(req.param("open_user_id")) == null ? Data.obj("code", 1, "msg", "user_not_exist")
                : Data.obj("code", 0, "msg", "ok");
    }
}
