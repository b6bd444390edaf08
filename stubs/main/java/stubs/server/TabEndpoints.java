// Replacement server: the school, discover and personal tabs' actions: school lists (HTML), the points shop address.
package stubs.server;

import com.google.gson.JsonObject;

final class TabEndpoints {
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

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
