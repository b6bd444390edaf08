// Replacement server: the school, discover, personal and find tabs' actions: school lists (HTML), the points shop address, the find list, the data tab's banner, drug sections and new drugs.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class TabEndpoints {
    private static final int FIND_PAGE_SIZE = 10;

    private final Data data;

    TabEndpoints(Data data) {
        this.data = data;
    }

    /** The school tab's web list: the entries of one typeShow, as a plain HTML page. */
    @Action("weibo/toCurrIndex")
    String toCurrIndex(Req req) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (JsonObject entry : data.where("school", "typeShow", req.param("typeShow", "1"))) {
            html.append("<li id=\"school-").append(escape(Data.str(entry, "id"))).append("\"><h3>")
                    .append(escape(Data.str(entry, "title"))).append("</h3><p>")
                    .append(escape(Data.str(entry, "summary"))).append("</p></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** The points shop address for a logged-in user (code 1), else code 0 and no url. */
    @Action("duibainterface/getDuibaUrl")
    JsonObject getDuibaUrl(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return Data.obj("code", 0, "message", "token_invalid", "url", "");
        }
        return Data.obj("code", 1, "message", "ok", "url",
                req.serverUrl() + "/web/duiba?uid=" + Data.str(user, "uid") + "&credits=" + Data.num(user, "newIntegral"));
    }

    /** The find tab's list: one page (from 0) of all articles, newest first. */
    @Action("discoverlist")
    JsonObject discoverlist(Req req) {
        List<JsonObject> articles = data.where("articles", null, null);
        articles.sort((a, b) -> Data.str(b, "releaseTime").compareTo(Data.str(a, "releaseTime")));
        int page = req.intParam("page", 0);
        JsonArray nav = new JsonArray();
        for (JsonObject article : Data.page(articles, page, FIND_PAGE_SIZE, 0)) {
            nav.add(Data.obj("information", article));
        }
        return Data.ok("total", articles.size(), "pager",
                Data.obj("total", Data.pages(articles.size(), FIND_PAGE_SIZE), "current", page), "informationNav", nav);
    }

    /** The data tab's banners: nodes[0].android[].node. */
    @Action("banner")
    JsonObject banner(Req req) {
        JsonArray android = new JsonArray();
        for (JsonObject banner : data.where("banners", null, null)) {
            android.add(Data.obj("node", banner));
        }
        JsonArray nodes = new JsonArray();
        nodes.add(Data.obj("android", android));
        return Data.ok("nodes", nodes);
    }

    /** The data tab's drug sections: each drug under its "phoneDrug" section (chemistry unless told). */
    @Action("phonedrug")
    JsonObject phonedrug(Req req) {
        JsonObject sections = Data.obj("chemistry", new JsonArray(), "biology", new JsonArray(), "clinical", new JsonArray());
        for (JsonObject drug : data.where("drugs", null, null)) {
            String section = Data.str(drug, "phoneDrug");
            JsonArray list = sections.getAsJsonArray(section == null || section.isEmpty() ? "chemistry" : section);
            if (list != null) {
                JsonObject detail = drug.deepCopy();
                detail.addProperty("title", Data.str(drug, "name"));
                list.add(Data.obj("detail", detail));
            }
        }
        return Data.ok("phonedrug", sections);
    }

    /** The data tab's evaluation entries: the seed's "phoneEvaluations", none when it has none. */
    @Action("phonetoevaluation")
    JsonObject phonetoevaluation(Req req) {
        JsonArray user = new JsonArray();
        for (JsonObject evaluation : data.where("phoneEvaluations", null, null)) {
            user.add(Data.obj("phoneEvaluation", evaluation));
        }
        return Data.ok("user", user);
    }

    /** The ids of the drugs the data tab marks new: every drug the server holds. */
    @Action("getnewdrugsid")
    JsonObject getnewdrugsid(Req req) {
        JsonArray ids = new JsonArray();
        for (JsonObject drug : data.where("drugs", null, null)) {
            ids.add(Data.str(drug, "nid"));
        }
        return Data.ok("drugid", Data.obj("drugids", ids));
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
