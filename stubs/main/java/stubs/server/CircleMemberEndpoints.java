// Replacement server: the drug circle's people and messages (memberinterface, chatMsg, msg): user info, follow/unfollow, following and fans lists, recommended users, user search, private chats, and the message pages.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * seed.json keeps "follows" (uid follows memberId), "chats" (id, chatId, fromUid, toUid, content,
 * time in ms) and "systemMessages" (id, title, content, time). A chat's id is the two uids joined
 * by "-", the smaller first.
 */
final class CircleMemberEndpoints {
    private final Data data;

    CircleMemberEndpoints(Data data) {
        this.data = data;
    }

    private boolean follows(String uid, String memberId) {
        return uid != null && data.where("follows", "uid", uid).stream()
                .anyMatch(follow -> memberId.equals(Data.str(follow, "memberId")));
    }

    /** A stored user as CircleUserBean (and AppRecommendJson.Data) reads it, seen by viewer. */
    private JsonObject circleUser(JsonObject user, String viewer) {
        String uid = Data.str(user, "uid");
        return Data.obj("member_id", uid, "id", uid, "name", Data.str(user, "alias"), "avatar", Data.str(user, "userimg"),
                "introduce", Data.str(user, "introduce"), "background", Data.str(user, "background"), "status", "1",
                "is_active", "1", "fanstotal", String.valueOf(data.where("follows", "memberId", uid).size()),
                "followtotal", String.valueOf(data.where("follows", "uid", uid).size()),
                "ismainfollow", follows(viewer, uid), "ismainfans", follows(uid, viewer),
                "authentication", Data.num(user, "authentication"));
    }

    /** One user (userid) as mainid sees them. */
    @Action("memberinterface/getuserinfo")
    JsonObject getuserinfo(Req req) {
        JsonObject user = data.user(req.param("userid"));
        if (user == null) {
            return Data.obj("code", -1, "message", "user_not_exist");
        }
        return Data.obj("code", 0, "message", "ok", "data", circleUser(user, req.param("mainid")));
    }

    /** userid follows (isAdd true) or unfollows the user in the path: action 1 / 2. */
    @Action("memberinterface/appfollows/*")
    JsonObject appfollows(Req req) {
        String uid = req.param("userid");
        String target = req.pathParam();
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", CircleEndpoints.SESSION_INVALID, "message", "Please log in again");
        }
        if (data.user(target) == null || target.equals(uid)) {
            return Data.obj("code", -1, "message", "This user can't be followed");
        }
        boolean add = Boolean.parseBoolean(req.param("isAdd"));
        for (JsonObject follow : data.where("follows", "uid", uid)) {
            if (target.equals(Data.str(follow, "memberId"))) {
                data.list("follows").remove(follow);
            }
        }
        if (add) {
            data.list("follows").add(Data.obj("uid", uid, "memberId", target));
        }
        return Data.obj("code", 0, "message", "ok", "action", add ? 1 : 2);
    }

    /** The users userid follows (type follow) or who follow userid (type fans), seen by mainid. */
    @Action("memberinterface/relationlist")
    JsonObject relationlist(Req req) {
        boolean fans = "fans".equals(req.param("type"));
        String uid = req.param("userid");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject follow : data.where("follows", fans ? "memberId" : "uid", uid)) {
            JsonObject user = data.user(Data.str(follow, fans ? "uid" : "memberId"));
            if (user != null) {
                users.add(circleUser(user, req.param("mainid")));
            }
        }
        int page = req.intParam("page", 0);
        return Data.obj("total", users.size(), "current", page,
                "nodelist", Data.array(Data.page(users, page, req.intParam("size", 10), 0)));
    }

    /** Users userid does not follow yet (not userid itself); the answer's pageNo counts from 1. */
    @Action("memberinterface/appRecommend")
    JsonObject appRecommend(Req req) {
        return recommend(req, false);
    }

    /** The same for verified users only. */
    @Action("memberinterface/appAuthRecommend")
    JsonObject appAuthRecommend(Req req) {
        return recommend(req, true);
    }

    private JsonObject recommend(Req req, boolean verifiedOnly) {
        String uid = req.param("userid");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : data.where("users", null, null)) {
            String id = Data.str(user, "uid");
            if (!id.equals(uid) && !follows(uid, id) && (!verifiedOnly || Data.num(user, "authentication") > 0)) {
                users.add(circleUser(user, uid));
            }
        }
        int pageNo = req.intParam("pageNo", 0);
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        return Data.obj("code", 0, "message", "ok", "data", Data.array(Data.page(users, pageNo, pageSize, 0)),
                "page", Data.obj("pageNo", pageNo + 1, "pageSize", pageSize, "totalCount", users.size(),
                        "totalPage", Data.pages(users.size(), pageSize)));
    }

    /** Users whose name or alias holds the keyword (any case); an empty keyword is refused. */
    @Action("memberinterface/searchUser")
    JsonObject searchUser(Req req) {
        String keyword = req.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            return Data.obj("code", 1, "message", "keyword_empty", "keyword", "", "total", 0, "totalPage", 0);
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : data.where("users", null, null)) {
            String name = (Data.str(user, "name") + " " + Data.str(user, "alias")).toLowerCase();
            if (name.contains(keyword.toLowerCase())) {
                users.add(circleUser(user, req.param("userid")));
            }
        }
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        return Data.obj("code", 0, "message", "ok", "keyword", keyword, "total", users.size(),
                "totalPage", Data.pages(users.size(), pageSize),
                "listUser", Data.array(Data.page(users, req.intParam("pageNo", 0), pageSize, 0)));
    }

    // --- private chats

    static String chatId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "-" + b : b + "-" + a;
    }

    private static JsonObject message(JsonObject chat) {
        return Data.obj("id", Data.str(chat, "id"), "chatId", Data.str(chat, "chatId"), "content", Data.str(chat, "content"),
                "fromUid", Data.str(chat, "fromUid"), "createTime", Long.parseLong(Data.str(chat, "time")));
    }

    /** The messages between memberId and otherUid, newest first, a page of them. */
    @Action("chatMsg/chatMsgDetail")
    JsonObject chatMsgDetail(Req req) {
        String uid = req.param("memberId");
        JsonObject other = data.user(req.param("otherUid"));
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", CircleEndpoints.SESSION_INVALID, "msg", "token_invalid");
        }
        if (other == null) {
            return Data.obj("code", -8, "msg", "用户不存在");
        }
        String chatId = chatId(uid, Data.str(other, "uid"));
        List<JsonObject> chats = data.where("chats", "chatId", chatId);
        chats.sort((a, b) -> Long.compare(Long.parseLong(Data.str(b, "time")), Long.parseLong(Data.str(a, "time"))));
        int pageNo = req.intParam("pageNo", 0);
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        JsonArray page = new JsonArray();
        for (JsonObject chat : Data.page(chats, pageNo, pageSize, 0)) {
            page.add(message(chat));
        }
        return Data.obj("code", 0, "msg", "ok", "chatId", chatId, "otherUid", Data.str(other, "uid"),
                "otherUname", Data.str(other, "alias"), "otherUavatar", Data.str(other, "userimg"),
                "isFollowed", follows(uid, Data.str(other, "uid")), "pageNo", pageNo,
                "totalPage", Data.pages(chats.size(), pageSize), "msgList", page);
    }

    /** fromUid sends content to toUid; the stored message comes back. Empty content is refused. */
    @Action("chatMsg/sendChatMsg")
    JsonObject sendChatMsg(Req req) {
        String uid = req.param("fromUid");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", CircleEndpoints.SESSION_INVALID, "msg", "token_invalid");
        }
        if (data.user(req.param("toUid")) == null || req.param("toUid").equals(uid)) {
            return Data.obj("code", -8, "msg", "用户不存在");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Data.obj("code", -8, "msg", "消息不能为空");
        }
        JsonObject chat = Data.obj("id", data.nextId("chats", "id"), "chatId", chatId(uid, req.param("toUid")),
                "fromUid", uid, "toUid", req.param("toUid"), "content", req.param("content"),
                "time", String.valueOf(System.currentTimeMillis()));
        data.list("chats").add(chat);
        return Data.obj("code", 0, "msg", "ok", "chatMsg", message(chat));
    }

    // --- message pages (shown in the app's web views)

    /** memberId's chats, the latest message of each; a tap opens the chat through the page's bridge. */
    @Action("chatMsg/chatMsgIndexList")
    String chatMsgIndexList(Req req) {
        String uid = req.param("memberId");
        StringBuilder html = page("私信");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return html.append("<p>请登录</p></body></html>").toString();
        }
        List<String> seen = new ArrayList<>();
        List<JsonObject> chats = data.where("chats", null, null);
        chats.sort((a, b) -> Long.compare(Long.parseLong(Data.str(b, "time")), Long.parseLong(Data.str(a, "time"))));
        html.append("<ul>");
        for (JsonObject chat : chats) {
            String chatId = Data.str(chat, "chatId");
            String other = uid.equals(Data.str(chat, "fromUid")) ? Data.str(chat, "toUid")
                    : uid.equals(Data.str(chat, "toUid")) ? Data.str(chat, "fromUid") : null;
            if (other != null && !seen.contains(chatId)) {
                seen.add(chatId);
                String name = TabEndpoints.escape(Data.str(data.user(other), "alias"));
                html.append("<li onclick=\"window.drug_app.openDetail('").append(other).append("','").append(name)
                        .append("','").append(chatId).append("')\"><b>").append(name).append("</b> ")
                        .append(TabEndpoints.escape(Data.str(chat, "content"))).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    /**
     * memberId's notices: comments, likes and forwards others gave to their posts, newest first,
     * and the entry to the system messages.
     */
    @Action("msg/msgIndex")
    String msgIndex(Req req) {
        String uid = req.param("memberId", "");
        List<String[]> notices = new ArrayList<>();
        for (JsonObject post : data.where("posts", "memberId", uid)) {
            String id = Data.str(post, "id");
            for (JsonObject comment : data.where("comments", "weiboId", id)) {
                notice(notices, comment, uid, "评论了你", id, Data.str(comment, "content"));
            }
            for (JsonObject favor : data.where("favors", "weiboId", id)) {
                notice(notices, favor, uid, "赞了你", id, Data.str(post, "content"));
            }
            for (JsonObject forward : data.where("posts", "forwardId", id)) {
                notice(notices, forward, uid, "转发了你", Data.str(forward, "id"), Data.str(forward, "content"));
            }
        }
        notices.sort((a, b) -> b[0].compareTo(a[0]));
        StringBuilder html = page("消息");
        html.append("<p onclick=\"window.drug_app.openSystemMessage('").append(req.serverUrl())
                .append("/snsPros/msg/sysMsgList?memberId=").append(TabEndpoints.escape(uid)).append("')\">系统消息 (")
                .append(data.list("systemMessages").size()).append(")</p><ul>");
        for (String[] notice : notices) {
            html.append("<li onclick=\"window.drug_app.openDetail('").append(notice[2]).append("')\"><b>")
                    .append(TabEndpoints.escape(notice[1])).append("</b> ").append(TabEndpoints.escape(notice[3]))
                    .append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private void notice(List<String[]> notices, JsonObject item, String uid, String what, String postId, String text) {
        String from = Data.str(item, "memberId");
        if (!uid.equals(from)) {
            notices.add(new String[]{Data.str(item, "time"), Data.str(data.user(from), "alias") + " " + what, postId, text});
        }
    }

    /** The system messages, newest first. */
    @Action("msg/sysMsgList")
    String sysMsgList(Req req) {
        List<JsonObject> messages = data.where("systemMessages", null, null);
        messages.sort((a, b) -> Data.str(b, "time").compareTo(Data.str(a, "time")));
        StringBuilder html = page("系统消息").append("<ul>");
        for (JsonObject message : messages) {
            html.append("<li><b>").append(TabEndpoints.escape(Data.str(message, "title"))).append("</b><p>")
                    .append(TabEndpoints.escape(Data.str(message, "content"))).append("</p><small>")
                    .append(Data.str(message, "time")).append("</small></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static StringBuilder page(String title) {
        return new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body>");
    }
}
