// Replacement server: the seed centre's actions (the addresses it shares and the points a share earns) and the policy and agreement pages.
package stubs.server;

import com.google.gson.JsonObject;

final class SettingEndpoints {
    private final Data data;

    SettingEndpoints(Data data) {
        this.data = data;
    }

    /** The addresses the seed centre shares: the app's download page and the WeChat page. */
    @Action("getshare")
    JsonObject getshare(Req req) {
        return Data.ok("user", Data.obj("shareUrl", req.serverUrl() + "/web/share/app",
                "shareWxUrl", req.serverUrl() + "/web/share/wx"));
    }

    /** The policy pages (invoice, about, privacy, terms: seed "pages" by file name) and the user agreement. */
    @Action({"plug-in/drug/drugPolicyHtml/*", "weibo/toagreement"})
    String policyPage(Req req) {
        String name = req.pathParam() == null ? "toagreement" : req.pathParam();
        JsonObject page = data.object("pages").getAsJsonObject(name);
        if (page == null) {
            return TabEndpoints.page("404", "<p>no page " + TabEndpoints.escape(name) + "</p>");
        }
        return TabEndpoints.page(Data.str(page, "title"), "<h1>" + TabEndpoints.escape(Data.str(page, "title")) + "</h1><p>"
                + TabEndpoints.escape(Data.str(page, "text")) + "</p>");
    }

    @Action("share")
    JsonObject share(Req req) {
        return shared(req, "sharesize");
    }

    @Action("sharewx")
    JsonObject sharewx(Req req) {
        return shared(req, "sharewxsize");
    }

    /** Counts the share for a logged-in user and adds the share points to the integral. */
    private JsonObject shared(Req req, String counter) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        int points = data.value("sharePoints").getAsInt();
        user.addProperty(counter, Data.num(user, counter) + 1);
        user.addProperty("newIntegral", Data.num(user, "newIntegral") + points);
        user.addProperty("increaseIntegral", points);
        String token = req.param("token");
        return Data.ok("sessid", token, "session_name", token, "user", UserEndpoints.view(user));
    }
}
