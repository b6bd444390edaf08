// Replacement server: the news tab's actions: channels per user, article lists by channel and page, article pages, subscriptions, banners, hit counts, news search and its suggestions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class NewsEndpoints {
    static final int PAGE_SIZE = 10;

    private final Data data;

    NewsEndpoints(Data data) {
        this.data = data;
    }

    /**
     * The user's channels: the ones saved with savetag (isUsrinfotagUsed 1), else the default
     * ones; notinUseTag holds the rest.
     */
    @Action("usrinfotag")
    JsonObject usrinfotag(Req req) {
        JsonObject user = data.user(req.param("uid"));
        String saved = Data.str(user, "tags");
        boolean used = saved != null && !saved.isEmpty();
        List<String> chosen = used ? Arrays.asList(saved.split(",")) : null;
        JsonArray inUse = new JsonArray();
        JsonArray notInUse = new JsonArray();
        for (JsonElement element : data.list("channels")) {
            JsonObject channel = element.getAsJsonObject();
            String typeId = Data.str(channel, "typeId");
            boolean in = used ? chosen.contains(typeId) : channel.get("default").getAsBoolean();
            (in ? inUse : notInUse).add(Data.obj("typeId", typeId, "name", Data.str(channel, "name"), "isSelected", in));
        }
        return Data.obj("success", true, "status", 1, "errCode", "0", "inUseTag", inUse, "notinUseTag", notInUse,
                "isUsrinfotagUsed", used ? 1 : 0);
    }

    /** Stores the channels a logged-in user chose: tags "typeId,name;typeId,name". */
    @Action("savetag")
    JsonObject savetag(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        List<String> typeIds = new ArrayList<>();
        for (String tag : req.param("tags", "").split(";")) {
            String typeId = tag.split(",")[0].trim();
            if (!typeId.isEmpty() && data.find("channels", "typeId", typeId) != null) {
                typeIds.add(typeId);
            }
        }
        user.addProperty("tags", String.join(",", typeIds));
        return Data.ok();
    }

    /** One page (from 0) of the channel's articles, newest first. */
    @Action("informationlist")
    JsonObject informationlist(Req req) {
        List<JsonObject> articles = data.where("articles", "typeId", req.param("type"));
        articles.sort((a, b) -> Data.str(b, "releaseTime").compareTo(Data.str(a, "releaseTime")));
        int page = req.intParam("page", 0);
        JsonArray nav = new JsonArray();
        for (JsonObject article : Data.page(articles, page, PAGE_SIZE, 0)) {
            nav.add(Data.obj("information", information(article, req.param("userid"))));
        }
        return Data.ok("total", articles.size(), "pager",
                Data.obj("total", Data.pages(articles.size(), PAGE_SIZE), "current", page), "informationNav", nav);
    }

    /** An article as NewsListModel.Information reads it; favorite "1" when the user keeps it. */
    JsonObject information(JsonObject article, String uid) {
        JsonObject information = withPath(data, article);
        boolean favorite = false;
        JsonObject user = data.user(uid);
        if (user != null && user.has("favorites")) {
            for (JsonElement id : user.getAsJsonArray("favorites")) {
                favorite |= id.getAsString().equals(Data.str(article, "informationId"));
            }
        }
        information.addProperty("favorite", favorite ? "1" : "0");
        information.addProperty("tagID", Data.str(article, "typeId"));
        return information;
    }

    /** A copy of the article with the address the app opens it at: requestPath + informationId. */
    static JsonObject withPath(Data data, JsonObject article) {
        JsonObject information = article.deepCopy();
        information.addProperty("requestPath", data.value("articlePath").getAsString());
        return information;
    }

    /** The page of an article or topic (requestPath + informationId): its title, source, time and text. */
    @Action("news/getMobileNewInformationById")
    String articlePage(Req req) {
        JsonObject article = data.find("articles", "informationId", req.param("id"));
        if (article == null) {
            return "<html><body><p>no article " + TabEndpoints.escape(req.param("id")) + "</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + TabEndpoints.escape(Data.str(article, "informationTitle"))
                + "</title></head><body><h1>" + TabEndpoints.escape(Data.str(article, "informationTitle")) + "</h1><p>"
                + TabEndpoints.escape(Data.str(article, "source")) + " " + TabEndpoints.escape(Data.str(article, "releaseTime"))
                + "</p><p>" + TabEndpoints.escape(Data.str(article, "informationNote")) + "</p></body></html>";
    }

    /**
     * The subscriptions page: the members loginMemberId follows, each with an unsubscribe button,
     * and the others to subscribe to; a button posts to news/subscribe and tells the app's bridge.
     */
    @Action("news/toMyAuthListPage")
    String toMyAuthListPage(Req req) {
        String uid = req.param("loginMemberId", "");
        if (data.user(uid) == null) {
            return TabEndpoints.page("订阅", "<a href=\"javascript:subscribe_list_js_interface.toLogin()\">登录</a>");
        }
        StringBuilder followed = new StringBuilder("<ul id=\"followed\">");
        StringBuilder others = new StringBuilder("<ul id=\"others\">");
        for (JsonElement element : data.list("users")) {
            JsonObject member = element.getAsJsonObject();
            String id = Data.str(member, "uid");
            if (id.equals(uid)) {
                continue;
            }
            boolean follows = data.where("follows", "uid", uid).stream().anyMatch(f -> id.equals(Data.str(f, "memberId")));
            (follows ? followed : others).append("<li>").append(TabEndpoints.escape(Data.str(member, "alias")))
                    .append("<button onclick=\"subscribe('").append(id).append("', ").append(follows ? 0 : 1).append(")\">")
                    .append(follows ? "取消订阅" : "订阅").append("</button></li>");
        }
        return TabEndpoints.page("订阅", followed + "</ul>" + others + "</ul><script>function subscribe(id,status){"
                + "var b=subscribe_list_js_interface;" + TabEndpoints.post("/snsPros/news/subscribe",
                "if(r.code==905){b.otherDeviceLogin();}else{b.follow(status,id,id);b.reloadUrl();}",
                "'memberId='+b.getUserId()+'&token='+b.getToken()+'&authId='+id+'&status='+status") + "}</script>");
    }

    /** Follows (status 1) or stops following (0) the member authId for the signed-in memberId. */
    @Action("news/subscribe")
    JsonObject subscribe(Req req) {
        JsonObject user = data.sessionUser(req.param("memberId"), req.param("token"));
        String authId = req.param("authId");
        if (user == null || data.user(authId) == null) {
            return Data.obj("code", user == null ? CircleEndpoints.SESSION_INVALID : 0, "message", user == null ? "token_invalid" : "no_member");
        }
        JsonArray follows = data.list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject follow = follows.get(i).getAsJsonObject();
            if (Data.str(user, "uid").equals(Data.str(follow, "uid")) && authId.equals(Data.str(follow, "memberId"))) {
                follows.remove(i);
            }
        }
        if (req.intParam("status", 0) == 1) {
            follows.add(Data.obj("uid", Data.str(user, "uid"), "memberId", authId));
        }
        return Data.obj("code", 1, "message", "ok");
    }

    /**
     * A member's articles (those whose columnist_id is authUserId), newest first, one page (pageNo from
     * 0) of pageSize, as the circle's article tab reads them; authType 1: only the member's own (not
     * external links).
     */
    @Action({"news/getNewsByDate", "news/getTopNews"})
    JsonObject memberNews(Req req) {
        List<JsonObject> articles = data.where("articles", "columnist_id", req.param("authUserId", ""));
        articles.removeIf(article -> req.intParam("authType", 0) == 1 && Data.num(article, "is_external") == 1);
        articles.sort((a, b) -> Data.str(b, "releaseTime").compareTo(Data.str(a, "releaseTime")));
        int pageSize = req.intParam("pageSize", PAGE_SIZE);
        JsonArray newsList = new JsonArray();
        for (JsonObject article : Data.page(articles, req.intParam("pageNo", 0), pageSize, 0)) {
            JsonObject item = article.deepCopy();
            String id = Data.str(article, "informationId");
            String image = Data.str(article, "informationImgPath");
            JsonArray images = new JsonArray();
            if (image != null && !image.isEmpty()) {
                images.add(image);
            }
            JsonArray tagIds = new JsonArray();
            tagIds.add(Data.str(article, "typeId"));
            JsonArray tagNames = new JsonArray();
            tagNames.add(Data.str(data.find("channels", "typeId", Data.str(article, "typeId")), "name"));
            item.addProperty("id", id);
            item.addProperty("name", Data.str(article, "informationTitle"));
            item.addProperty("img_type", Data.num(article, "imgType"));
            item.addProperty("newsUrl", data.value("articlePath").getAsString() + id);
            item.add("imgPathArr", images);
            item.add("tagIds", tagIds);
            item.add("tagNames", tagNames);
            newsList.add(item);
        }
        return Data.obj("code", 1, "msg", "ok", "newsList", newsList, "countTotal", articles.size(),
                "totoalPage", Data.pages(articles.size(), pageSize));
    }

    /** The channel's banners: nodes[0].android[].node. */
    @Action("informationbanner")
    JsonObject informationbanner(Req req) {
        JsonArray android = new JsonArray();
        for (JsonObject banner : data.where("banners", "typeId", req.param("typeid"))) {
            android.add(Data.obj("node", banner));
        }
        JsonArray nodes = new JsonArray();
        nodes.add(Data.obj("android", android));
        return Data.ok("nodes", nodes);
    }

    /** Counts one more read of the article; answers its new hit count. */
    @Action("information_hit")
    JsonObject informationHit(Req req) {
        JsonObject article = data.find("articles", "informationId", req.param("informationid"));
        if (article == null) {
            return Data.fail("no_information");
        }
        article.addProperty("hitsize", Data.num(article, "hitsize") + 1);
        return Data.ok("user", Data.str(article, "hitsize"));
    }

    /** Up to ten article titles holding the typed name, as search suggestions of their channel. */
    @Action("smartsearch")
    JsonObject smartsearch(Req req) {
        String name = req.param("name", "");
        JsonArray nodes = new JsonArray();
        for (JsonObject article : matching(name, null)) {
            if (nodes.size() < 10) {
                nodes.add(Data.obj("typeId", Data.str(article, "typeId"), "name", Data.str(article, "informationTitle")));
            }
        }
        return Data.ok("reparam", name, "nodes", nodes);
    }

    /** One page (from 0) of the articles whose title or summary holds the name, in the channel labid if given. */
    @Action("informationsearch")
    JsonObject informationsearch(Req req) {
        String name = req.param("name", "");
        List<JsonObject> articles = matching(name, req.param("labid", ""));
        int page = req.intParam("page", 0);
        int count = req.intParam("count", PAGE_SIZE);
        JsonArray nav = new JsonArray();
        for (JsonObject article : Data.page(articles, page, count, 0)) {
            nav.add(Data.obj("information", information(article, req.param("userid"))));
        }
        return Data.ok("total", articles.size(), "pager", Data.obj("total", Data.pages(articles.size(), count), "current", page),
                "informationNav", nav, "reparam", name, "qfie", req.param("qfie", ""));
    }

    /** Articles, newest first, whose title or summary holds the text (any case), in the channel if one is given. */
    private List<JsonObject> matching(String text, String typeId) {
        String needle = text.trim().toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        if (needle.isEmpty()) {
            return found;
        }
        for (JsonObject article : data.where("articles", "typeId", typeId == null || typeId.isEmpty() ? null : typeId)) {
            String title = String.valueOf(Data.str(article, "informationTitle")).toLowerCase(java.util.Locale.ROOT);
            String note = String.valueOf(Data.str(article, "informationNote")).toLowerCase(java.util.Locale.ROOT);
            if (title.contains(needle) || note.contains(needle)) {
                found.add(article);
            }
        }
        found.sort((a, b) -> Data.str(b, "releaseTime").compareTo(Data.str(a, "releaseTime")));
        return found;
    }
}
