// Replacement server: the school, discover, personal and find tabs' actions: school lists, course pages and sign-up, events, the credit mall, the data site and its PDFs, invited friends, the points shop address, the find list, the data tab's banner, drug sections and new drugs.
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

    /** The school tab's web list: the entries of one typeShow, each opening its detail through the page's bridge. */
    @Action("weibo/toCurrIndex")
    String toCurrIndex(Req req) {
        String typeShow = req.param("typeShow", "1");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (JsonObject entry : data.where("school", "typeShow", typeShow)) {
            html.append("<li id=\"school-").append(escape(Data.str(entry, "id"))).append("\"><a href=\"javascript:drug_app.openClassDetail('")
                    .append(escape(Data.str(entry, "id"))).append("', ").append(Integer.parseInt(typeShow)).append(")\"><h3>")
                    .append(escape(Data.str(entry, "title"))).append("</h3></a><p>")
                    .append(escape(Data.str(entry, "summary"))).append("</p></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /**
     * A course's detail page; its sign-up button hands the course to the app (drug_app.joinClass), its
     * live and playback buttons the course's live code (classCode) and playback code (videoCode) where
     * it has them; on load it hands the course to drug_app.classAnalysis; relice() (after a login) reloads it.
     */
    @Action("weibo/toClassRoomDetail")
    String toClassRoomDetail(Req req) {
        JsonObject entry = data.find("school", "id", req.param("classId"));
        if (entry == null) {
            return page("404", "<p>no class " + escape(req.param("classId")) + "</p>");
        }
        String id = escape(Data.str(entry, "id"));
        String live = escape(Data.str(entry, "classCode"));
        int signedUp = data.where("classSignUps", "classId", Data.str(entry, "id")).size();
        return page(Data.str(entry, "title"), "<h1>" + escape(Data.str(entry, "title")) + "</h1><p>" + escape(Data.str(entry, "summary"))
                + "</p><p id=\"signed-up\">" + signedUp + "</p><button onclick=\"drug_app.joinClass('" + id + "', '"
                + escape(Data.str(entry, "title")) + "')\">报名</button>"
                + (entry.has("classCode") ? "<button onclick=\"drug_app.playLiveVideo('" + live + "')\">直播</button>" : "")
                + (entry.has("videoCode") ? "<button onclick=\"drug_app.playPlaybackVideo('" + escape(Data.str(entry, "videoCode"))
                + "', '" + live + "')\">回放</button>" : "")
                + "<script>drug_app.classAnalysis('" + id + "', '" + escape(Data.str(entry, "typeShow"))
                + "');function relice(){location.reload();}</script>");
    }

    /** The sign-up form of a course: it posts to weibo/signUpClass, shows the answer and goes back on success. */
    @Action("weibo/toSignUpClassIndex")
    String toSignUpClassIndex(Req req) {
        JsonObject entry = data.find("school", "id", req.param("classId"));
        if (entry == null) {
            return page("404", "<p>no class " + escape(req.param("classId")) + "</p>");
        }
        return page(Data.str(entry, "title"), "<h1>" + escape(Data.str(entry, "title")) + "</h1>"
                + "<form onsubmit=\"return signUp(this)\"><input name=\"name\"><input name=\"phone\"><input name=\"unit\">"
                + "<button type=\"submit\">提交</button></form><script>function signUp(f){"
                + post("/snsPros/weibo/signUpClass", "drug_app.showTip(r.message);if(r.success){drug_app.goBack();}",
                "'classId=" + escape(Data.str(entry, "id")) + "&memberId='+drug_app.getUid()+'&token='+drug_app.getToken()"
                        + "+'&name='+encodeURIComponent(f.name.value)+'&phone='+encodeURIComponent(f.phone.value)"
                        + "+'&unit='+encodeURIComponent(f.unit.value)") + "return false;}</script>");
    }

    /** Signs the member up for the course once, with the name and phone the form holds. */
    @Action("weibo/signUpClass")
    JsonObject signUpClass(Req req) {
        JsonObject user = data.sessionUser(req.param("memberId"), req.param("token"));
        String classId = req.param("classId");
        if (user == null) {
            return Data.obj("success", false, "message", "请先登录");
        }
        if (data.find("school", "id", classId) == null || req.param("name", "").isEmpty() || req.param("phone", "").isEmpty()) {
            return Data.obj("success", false, "message", "请填写姓名和电话");
        }
        for (JsonObject signUp : data.where("classSignUps", "classId", classId)) {
            if (Data.str(user, "uid").equals(Data.str(signUp, "memberId"))) {
                return Data.obj("success", false, "message", "已报名");
            }
        }
        data.list("classSignUps").add(Data.obj("classId", classId, "memberId", Data.str(user, "uid"), "name", req.param("name"),
                "phone", req.param("phone"), "unit", req.param("unit", ""), "time", Data.now()));
        return Data.obj("success", true, "message", "报名成功");
    }

    /** An event of the discover tab's Events entry. */
    @Action("appActive/ActiveIndex")
    String activeIndex(Req req) {
        JsonObject event = data.find("events", "id", req.param("id"));
        if (event == null) {
            return page("404", "<p>no event " + escape(req.param("id")) + "</p>");
        }
        return page(Data.str(event, "title"), "<h1>" + escape(Data.str(event, "title")) + "</h1><p>" + escape(Data.str(event, "time"))
                + " " + escape(Data.str(event, "place")) + "</p><p>" + escape(Data.str(event, "text")) + "</p>");
    }

    /** The credit mall: the goods, those the user's credits reach first. */
    @Action("duiba")
    String duiba(Req req) {
        int credits = Data.num(data.user(req.param("uid")), "newIntegral");
        StringBuilder body = new StringBuilder("<h1>积分商城</h1><p id=\"credits\">" + credits + "</p><ul>");
        List<JsonObject> goods = data.where("creditGoods", null, null);
        goods.sort((a, b) -> Boolean.compare(Data.num(a, "credits") > credits, Data.num(b, "credits") > credits));
        for (JsonObject item : goods) {
            body.append("<li class=\"").append(Data.num(item, "credits") > credits ? "locked" : "open").append("\">")
                    .append(escape(Data.str(item, "name"))).append(" ").append(Data.num(item, "credits")).append("</li>");
        }
        return page("积分商城", body.append("</ul>").toString());
    }

    /** The data site (the data tab's H5 page): each drug with the link to its PDF leaflet. */
    @Action("drugdata")
    String drugdata(Req req) {
        String site = data.object("dataSwitch").get("url").getAsString();
        StringBuilder body = new StringBuilder("<h1>Drug data</h1><ul>");
        for (JsonObject drug : data.where("drugs", null, null)) {
            body.append("<li><a href=\"").append(site, 0, site.lastIndexOf('/')).append("/appdownloadPdf?id=")
                    .append(escape(Data.str(drug, "nid"))).append("\">").append(escape(Data.str(drug, "name"))).append("</a> ")
                    .append(escape(Data.str(drug, "indication"))).append("</li>");
        }
        return page("Drug data", body.append("</ul>").toString());
    }

    /** A drug's leaflet as a one-page PDF: each of its fields, its type, maker, synthesis route and impurities. */
    @Action("appdownloadPdf")
    String appdownloadPdf(Req req) {
        JsonObject drug = data.find("drugs", "nid", req.param("id"));
        if (drug == null) {
            return Data.fail("no_drug").toString();
        }
        JsonObject leaflet = drug.deepCopy();
        leaflet.addProperty("type", Data.str(data.find("drugTypes", "typeId", Data.str(drug, "typeId")), "name"));
        leaflet.addProperty("maker", Data.str(data.find("makers", "makerId", Data.str(drug, "makerId")), "name"));
        leaflet.addProperty("makerAddress", Data.str(data.find("makers", "makerId", Data.str(drug, "makerId")), "address"));
        for (JsonObject route : data.where("drugRoutes", "drugId", Data.str(drug, "nid"))) {
            leaflet.addProperty("route", Data.str(route, "routeLiterature").replaceAll("<[^>]*>", ""));
        }
        for (JsonObject impurity : data.where("drugImpurities", "drugId", Data.str(drug, "nid"))) {
            leaflet.addProperty("impurity " + Data.str(impurity, "impurityName"),
                    "CAS " + Data.str(impurity, "casNo") + ", MW " + Data.str(impurity, "molecularWeight"));
        }
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 750 Td");
        for (String field : leaflet.keySet()) {
            text.append(" (").append(field).append(": ").append(String.valueOf(Data.str(leaflet, field)).replaceAll("[()\\\\]", ""))
                    .append(") Tj 0 -20 Td");
        }
        String content = text.append(" ET").toString();
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    /** One page ("page" from 0, "count" a page) of the friends the user invited; reparam: the seeds earned. */
    @Action("userRecommend")
    JsonObject userRecommend(Req req) {
        List<JsonObject> invites = data.where("invites", "userId", req.param("userid"));
        int registered = 0;
        for (JsonObject invite : invites) {
            registered += "1".equals(Data.str(invite, "status")) ? 1 : 0;
        }
        int page = req.intParam("page", 0);
        int count = req.intParam("count", FIND_PAGE_SIZE);
        return Data.obj("success", true, "status", 1, "total", invites.size(),
                "reparam", String.valueOf(registered * data.value("inviteSeeds").getAsInt()),
                "nodes", Data.array(Data.page(invites, page, count, 0)),
                "pager", Data.obj("total", Data.pages(invites.size(), count), "current", page));
    }

    /** A page's script that posts the form (a script expression) to path and runs onAnswer with the answer r. */
    static String post(String path, String onAnswer, String form) {
        return "var x=new XMLHttpRequest();x.open('POST','" + path + "');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);" + onAnswer + "};x.send(" + form + ");";
    }

    /** A plain page: the title and the body given as HTML. */
    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    /** The points shop address for a logged-in user (code 1), else code 0 and no url. */
    @Action("duibainterface/getDuibaUrl")
    JsonObject getDuibaUrl(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return Data.obj("code", 0, "message", "Please log in again", "url", "");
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
            nav.add(Data.obj("information", NewsEndpoints.withPath(data, article)));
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
