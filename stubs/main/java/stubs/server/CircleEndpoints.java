// Replacement server: the drug circle's posts (weibointerface): feed, square and a user's posts, a post's detail, comments, likes and forwards, publishing with images, deleting, and the report page.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * seed.json keeps "posts" (id, memberId, content, time, images, forwardId, forwardIdTwo, newsUrl,
 * title, type), "comments" (id, weiboId, memberId, content, time, commentId: the uid of the one answered),
 * "favors" (weiboId, memberId, time), "follows" (uid follows memberId), "reportReasons" and
 * "reports". Pages count from 0.
 */
final class CircleEndpoints {
    /** The code the app reads as "logged in on another device" (session not valid). */
    static final int SESSION_INVALID = 905;

    private final Data data;

    CircleEndpoints(Data data) {
        this.data = data;
    }

    // --- lists

    /** The feed of userid: their own posts and those of the users they follow, newest first. */
    @Action("weibointerface/getlisthasuid")
    JsonObject getlisthasuid(Req req) {
        String uid = req.param("userid");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        List<String> members = following(uid);
        members.add(uid);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : newest()) {
            if (members.contains(Data.str(post, "memberId"))) {
                posts.add(post);
            }
        }
        return listPage(posts, uid, req);
    }

    /** The square: every post, newest first, seen by userid (may be empty: logged out). */
    @Action("weibointerface/getList")
    JsonObject getList(Req req) {
        return listPage(newest(), req.param("userid"), req);
    }

    /** The posts of one user (userid), seen by loginMemberId. */
    @Action("weibointerface/toHomeList")
    JsonObject toHomeList(Req req) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : newest()) {
            if (Data.str(post, "memberId").equals(req.param("userid"))) {
                posts.add(post);
            }
        }
        return listPage(posts, req.param("loginMemberId"), req);
    }

    /** How many posts memberId has. */
    @Action("weibointerface/shareinfo")
    JsonObject shareinfo(Req req) {
        int count = data.where("posts", "memberId", req.param("memberId")).size();
        return pageable(new ArrayList<JsonElement>(), 0, count, count);
    }

    private JsonObject listPage(List<JsonObject> posts, String viewer, Req req) {
        int pageNo = req.intParam("pageNo", 0);
        int pageSize = req.intParam("pageSize", 20);
        JsonArray list = new JsonArray();
        for (JsonObject post : Data.page(posts, pageNo, pageSize, 0)) {
            list.add(view(post, viewer));
        }
        return Data.obj("code", 0, "message", "ok", "list", list, "listTop", new JsonArray(),
                "pagesize", pageSize, "pagetotal", Data.pages(posts.size(), pageSize), "pageNo", pageNo,
                "total", posts.size());
    }

    private List<JsonObject> newest() {
        List<JsonObject> posts = data.where("posts", null, null);
        posts.sort((a, b) -> Data.str(b, "time").compareTo(Data.str(a, "time")));
        return posts;
    }

    /** The uids that uid follows. */
    private List<String> following(String uid) {
        List<String> members = new ArrayList<>();
        for (JsonObject follow : data.where("follows", "uid", uid)) {
            members.add(Data.str(follow, "memberId"));
        }
        return members;
    }

    // --- a post as the app's CircleBean reads it

    private JsonObject view(JsonObject post, String viewer) {
        String id = Data.str(post, "id");
        String member = Data.str(post, "memberId");
        JsonObject user = data.user(member);
        JsonArray images = post.has("images") ? post.getAsJsonArray("images") : new JsonArray();
        List<JsonObject> forwards = data.where("posts", "forwardId", id);
        JsonObject bean = Data.obj("id", id, "create_time", Data.str(post, "time"), "member_id", member,
                "type", Data.str(post, "type") == null ? "0" : Data.str(post, "type"), "content", Data.str(post, "content"),
                "favor", String.valueOf(data.where("favors", "weiboId", id).size()), "status", "1",
                "is_fllow", Data.str(post, "forwardId") == null ? "0" : "1",
                "forwardid", Data.str(post, "forwardId"), "forwardidtwo", Data.str(post, "forwardIdTwo"),
                "isShow", "1", "isFavor", flag(has("favors", id, viewer)),
                "forwardCount", String.valueOf(forwards.size()),
                "isFans", flag(following(viewer).contains(member)),
                "commentCount", String.valueOf(data.where("comments", "weiboId", id).size()),
                "memberName", Data.str(user, "alias"), "avatar", Data.str(user, "userimg"),
                "imgPathArr", images, "imgPath", images.size() == 0 ? "" : images.get(0).getAsString(),
                "imgWidth", Data.str(post, "imgWidth"), "imgHeight", Data.str(post, "imgHeight"),
                "myCommented", flag(has("comments", id, viewer)),
                "myForwd", flag(forwards.stream().anyMatch(f -> member(f, viewer))),
                "newsUrl", Data.str(post, "newsUrl"), "title", Data.str(post, "title"),
                "authentication", Data.num(user, "authentication"), "isTop", 0);
        String original = Data.str(post, "forwardId");
        if (original != null) {
            JsonObject source = data.find("posts", "id", original);
            bean.add("weiBoSolrEntity", source == null ? Data.obj("id", original, "isShow", "0") : view(source, viewer));
        }
        return bean;
    }

    private boolean has(String list, String weiboId, String member) {
        return data.where(list, "weiboId", weiboId).stream().anyMatch(item -> member(item, member));
    }

    private static boolean member(JsonObject item, String uid) {
        return uid != null && uid.equals(Data.str(item, "memberId"));
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    // --- one post

    /** A post and, for a forward, its original; code -1 when there is no such post. */
    @Action("weibointerface/detail/*")
    JsonObject detail(Req req) {
        JsonObject post = data.find("posts", "id", req.pathParam());
        if (post == null) {
            return Data.obj("code", -1, "message", "post_not_exist");
        }
        JsonObject bean = view(post, req.param("memberId"));
        return Data.obj("code", 0, "message", "ok", "weiBoDetails", bean,
                "weiBoForwardDetails", bean.has("weiBoSolrEntity") ? bean.get("weiBoSolrEntity") : null);
    }

    /** The comments of a post, oldest first, a page of them. */
    @Action("weibointerface/commentList/*")
    JsonObject commentList(Req req) {
        List<JsonElement> comments = new ArrayList<>();
        List<JsonObject> stored = data.where("comments", "weiboId", req.pathParam());
        stored.sort((a, b) -> Data.str(a, "time").compareTo(Data.str(b, "time")));
        for (JsonObject comment : stored) {
            JsonObject user = data.user(Data.str(comment, "memberId"));
            JsonObject answered = data.user(Data.str(comment, "commentId"));
            comments.add(Data.obj("id", Data.str(comment, "id"), "create_time", Data.str(comment, "time"),
                    "member_id", Data.str(comment, "memberId"), "comment_id", Data.str(comment, "commentId"),
                    "content", Data.str(comment, "content"), "status", "1", "memberName", Data.str(user, "alias"),
                    "commentname", answered == null ? null : Data.str(answered, "alias"),
                    "avatar", Data.str(user, "userimg"), "weiboId", Data.str(comment, "weiboId")));
        }
        return pageOf(comments, req);
    }

    /** The users who like a post. */
    @Action("weibointerface/favorList/*")
    JsonObject favorList(Req req) {
        List<JsonElement> users = new ArrayList<>();
        for (JsonObject favor : data.where("favors", "weiboId", req.pathParam())) {
            JsonObject user = data.user(Data.str(favor, "memberId"));
            users.add(Data.obj("id", Data.str(favor, "memberId"), "member_id", Data.str(favor, "memberId"),
                    "memberName", Data.str(user, "alias"), "avatar", Data.str(user, "userimg"),
                    "obj_id", req.pathParam(), "create_time", Data.str(favor, "time"), "status", "1", "type", "1"));
        }
        return pageOf(users, req);
    }

    /** The forwards of a post, newest first. */
    @Action("weibointerface/forwardList/*")
    JsonObject forwardList(Req req) {
        List<JsonElement> forwards = new ArrayList<>();
        for (JsonObject post : newest()) {
            if (req.pathParam().equals(Data.str(post, "forwardId"))) {
                JsonObject bean = view(post, req.param("memberId"));
                bean.remove("weiBoSolrEntity");
                bean.remove("imgPathArr");
                forwards.add(bean);
            }
        }
        return pageOf(forwards, req);
    }

    private static JsonObject pageOf(List<JsonElement> items, Req req) {
        int pageNo = req.intParam("pageNo", 0);
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        return pageable(Data.page(items, pageNo, pageSize, 0), pageNo, items.size(), pageSize);
    }

    /** The PageableListResult frame: code 0, data and page. */
    private static JsonObject pageable(List<JsonElement> page, int pageNo, int total, int pageSize) {
        int pages = Data.pages(total, Math.max(1, pageSize));
        return Data.obj("code", 0, "message", "ok", "data", Data.array(page), "page", Data.obj("pageNo", pageNo,
                "pageSize", pageSize, "totalCount", total, "totalPage", pages, "firstPage", pageNo == 0,
                "lastPage", pageNo >= pages - 1));
    }

    // --- what a logged-in user does to a post

    /** Likes the post, or takes the like back when memberId already likes it (action 1 / 2). */
    @Action("weibointerface/favor/*")
    JsonObject favor(Req req) {
        String uid = req.param("memberId");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        if (data.find("posts", "id", req.pathParam()) == null) {
            return Data.obj("code", -1, "message", "This post no longer exists");
        }
        for (JsonObject favor : data.where("favors", "weiboId", req.pathParam())) {
            if (member(favor, uid)) {
                data.list("favors").remove(favor);
                return Data.obj("code", 0, "message", "Like removed", "action", 2);
            }
        }
        data.list("favors").add(Data.obj("weiboId", req.pathParam(), "memberId", uid, "time", Data.now()));
        return Data.obj("code", 0, "message", "Liked", "action", 1);
    }

    /** A comment on the post, or an answer to the user commentId; empty content is refused. */
    @Action("weibointerface/comment/*")
    JsonObject comment(Req req) {
        String uid = req.param("memberId");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        if (data.find("posts", "id", req.pathParam()) == null) {
            return Data.obj("code", -1, "message", "This post no longer exists");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Data.obj("code", 1, "message", "Please enter some text");
        }
        data.list("comments").add(Data.obj("id", data.nextId("comments", "id"), "weiboId", req.pathParam(),
                "memberId", uid, "content", req.param("content"), "commentId", req.param("commentId", null),
                "time", Data.now()));
        return Data.obj("code", 0, "message", "Comment sent");
    }

    /** Deletes memberId's own post. */
    @Action("weibointerface/delete/*")
    JsonObject delete(Req req) {
        String uid = req.param("memberId");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        JsonObject post = data.find("posts", "id", req.pathParam());
        if (post == null || !member(post, uid)) {
            return Data.obj("code", 1, "message", "You can only delete your own posts");
        }
        data.list("posts").remove(post);
        return Data.obj("code", 0, "message", "Post deleted");
    }

    /** Deletes memberId's own comment; total is the number of comments the post keeps. */
    @Action("weibointerface/deletecomment/*")
    JsonObject deletecomment(Req req) {
        String uid = req.param("memberId");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        JsonObject comment = data.find("comments", "id", req.pathParam());
        if (comment == null || !member(comment, uid)) {
            return Data.obj("code", 1, "message", "You can only delete your own comments");
        }
        data.list("comments").remove(comment);
        return Data.obj("code", 0, "message", "Comment deleted",
                "total", data.where("comments", "weiboId", Data.str(comment, "weiboId")).size());
    }

    /**
     * A new post of userid: content, the images sent as file parts (kept by the server, the post
     * names their HTTP addresses), or a forward of forwardId (forwardIdTwo: the forward it was
     * forwarded from).
     */
    @Action("weibointerface/publish")
    JsonObject publish(Req req) {
        String uid = req.param("userid");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        String forwardId = req.param("forwardId", null);
        if (req.param("content", "").trim().isEmpty() && req.files.isEmpty() && forwardId == null) {
            return Data.obj("code", 1, "message", "Write something or add a picture first");
        }
        if (forwardId != null && data.find("posts", "id", forwardId) == null) {
            return Data.obj("code", -1, "message", "This post no longer exists");
        }
        JsonArray images = new JsonArray();
        String id = data.nextId("posts", "id");
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            String name = "circle" + id + "-" + file.getKey() + ".png";
            images.add(data.keepUpload(req, name, file.getValue()));
        }
        data.list("posts").add(Data.obj("id", id, "memberId", uid, "content", req.param("content", ""),
                "time", Data.now(), "images", images, "type", "0", "forwardId", forwardId,
                "forwardIdTwo", req.param("forwardIdTwo", null), "newsUrl", req.param("newsUrl", null),
                "imgWidth", req.param("imgWidth", ""), "imgHeight", req.param("imgHeight", "")));
        return Data.obj("code", 0, "message", "Posted");
    }

    /** A picture sent to the server (with a post, an avatar), at the address named for it; another name: none. */
    @Action("upload/*")
    Object upload(Req req) {
        byte[] picture = data.uploads.get(req.pathParam());
        return picture == null ? Data.fail("no_file") : picture;
    }

    // --- report

    /**
     * The report page: the reasons to choose from; its script reads what is reported from the
     * app's to_report_js bridge and sends it to weibo/report, then closes the page.
     */
    @Action("weibo/toreport")
    String toreport(Req req) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><form id=\"report\">");
        for (JsonElement reason : data.list("reportReasons")) {
            String text = TabEndpoints.escape(reason.getAsString());
            html.append("<label><input type=\"radio\" name=\"reason\" value=\"").append(text).append("\">")
                    .append(text).append("</label><br>");
        }
        return html.append("<p id=\"message\"></p><button type=\"button\" onclick=\"send()\">提交</button></form><script>\n")
                .append("function send() {\n")
                .append("  var chosen = document.querySelector('input[name=reason]:checked');\n")
                .append("  if (!chosen) { document.getElementById('message').innerText = '请选择举报原因'; return; }\n")
                .append("  var b = window.to_report_js, q = new XMLHttpRequest();\n")
                .append("  q.open('POST', 'report'); q.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n")
                .append("  q.onload = function () { var r = JSON.parse(q.responseText);\n")
                .append("    if (r.code == 0) { b.finish(); } else { document.getElementById('message').innerText = r.message; } };\n")
                .append("  q.send(['userId=' + b.getUserId(), 'token=' + b.getToken(), 'memberId=' + b.getMemberId(),\n")
                .append("    'weiboId=' + b.getWeiboId(), 'type=' + b.getType(), 'reason=' + chosen.value]\n")
                .append("    .map(function (p) { var i = p.indexOf('='); return p.substring(0, i + 1) + encodeURIComponent(p.substring(i + 1)); }).join('&'));\n")
                .append("}\n</script></body></html>").toString();
    }

    /** A report sent from the report page: one of the reasons must be chosen. */
    @Action("weibo/report")
    JsonObject report(Req req) {
        String uid = req.param("userId");
        if (data.sessionUser(uid, req.param("token")) == null) {
            return Data.obj("code", SESSION_INVALID, "message", "token_invalid");
        }
        String reason = req.param("reason", "");
        boolean known = false;
        for (JsonElement element : data.list("reportReasons")) {
            known |= element.getAsString().equals(reason);
        }
        if (!known) {
            return Data.obj("code", 1, "message", "请选择举报原因");
        }
        data.list("reports").add(Data.obj("userId", uid, "memberId", req.param("memberId"), "weiboId", req.param("weiboId"),
                "type", req.param("type"), "reason", reason, "time", Data.now()));
        return Data.obj("code", 0, "message", "举报成功");
    }
}
