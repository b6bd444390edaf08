// Replacement server: the user actions: login and logout against the stored users, user info, daily sign-in, and the outbox of issued codes.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class UserEndpoints {
    private final Data data;

    UserEndpoints(Data data) {
        this.data = data;
    }

    /** A stored user as the app's UserModel.User reads it: every field but the password, tags and third-party link. */
    static JsonObject view(JsonObject stored) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
            if (!entry.getKey().equals("password") && !entry.getKey().equals("tags") && !entry.getKey().equals("party")) {
                user.add(entry.getKey(), entry.getValue());
            }
        }
        return user;
    }

    /** The user named by user name, phone number or mail address. */
    private JsonObject byLogin(String login) {
        for (String field : new String[]{"name", "phoneno", "mail"}) {
            JsonObject user = data.find("users", field, login);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** A right password opens a session: its token comes back as session_name, with the user. */
    @Action("druglogin")
    JsonObject druglogin(Req req) {
        if (req.param("verification") != null) {
            return codeLogin(req);
        }
        JsonObject user = byLogin(req.param("username"));
        if (user == null) {
            return Data.fail(Data.USER_NOT_EXIST, "user_not_exist");
        }
        if (!Data.passwordMatches(Data.str(user, "password"), req.param("password"))) {
            return Data.fail(Data.WRONG_PASSWORD, "password_error");
        }
        String token = data.openSession(Data.str(user, "uid"));
        return Data.ok("sessid", token, "session_name", token, "user", view(user));
    }

    /**
     * Login with the SMS code sent to username (a phone): the user of that phone, made new (no
     * password yet, registration sets it) the first time; a session either way.
     */
    private JsonObject codeLogin(Req req) {
        String phone = req.param("username");
        if (!data.checkCode(phone, req.param("verification"))) {
            return Data.fail(ChangeEndpoints.VERIFICATCODE_INPUT_ERR, "verification_error");
        }
        JsonObject user = data.find("users", "phoneno", phone);
        if (user == null) {
            user = addPhoneUser(data, phone);
        }
        String token = data.openSession(Data.str(user, "uid"));
        return Data.ok("sessid", token, "session_name", token, "user", view(user));
    }

    /** A new user of a phone, with no password yet. */
    static JsonObject addPhoneUser(Data data, String phone) {
        JsonObject user = Data.obj("uid", data.nextId("users", "uid"), "name", phone, "alias", "", "phoneno", phone,
                "mail", "", "ispasswd", "0", "sex", 2, "newIntegral", 0, "whetherSignIn", "0",
                "authentication", 0, "tags", "");
        data.list("users").add(user);
        return user;
    }

    /**
     * Third-party login (whether: the platform): the user linked to that platform account, made
     * new (named by alias) the first time; a session either way.
     */
    @Action("mobilelogin")
    JsonObject mobilelogin(Req req) {
        String party = req.param("partyToken", req.param("partyId"));
        if (party == null) {
            return Data.fail("party_missing");
        }
        String link = "party" + req.param("whether", "") + ":" + party;
        JsonObject user = data.find("users", "party", link);
        if (user == null) {
            user = Data.obj("uid", data.nextId("users", "uid"), "name", "", "party", link,
                    "alias", req.param("alias", ""), "phoneno", "", "mail", "", "ispasswd", "0", "sex", 2,
                    "newIntegral", 0, "whetherSignIn", "0", "authentication", 0, "tags", "");
            data.list("users").add(user);
        }
        String token = data.openSession(Data.str(user, "uid"));
        return Data.ok("sessid", token, "session_name", token, "user", view(user));
    }

    /** Renames a logged-in user; a name another user holds is refused. */
    @Action("change_alias")
    JsonObject changeAlias(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        JsonObject holder = data.find("users", "alias", req.param("name"));
        if (req.param("name", "").trim().isEmpty() || (holder != null && holder != user)) {
            return Data.fail(Data.NAME_TAKEN, "name_taken");
        }
        user.addProperty("alias", req.param("name").trim());
        return Data.ok("user", view(user));
    }

    @Action("druglogout")
    JsonObject druglogout(Req req) {
        if (data.sessionUser(req.param("uid"), req.param("token")) == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        data.closeSession(req.param("token"));
        return Data.ok("user", req.param("uid"));
    }

    @Action("getUserInfo")
    JsonObject getUserInfo(Req req) {
        JsonObject user = data.user(req.param("uid"));
        // UserModel reads user as an object: a refusal leaves it out.
        return user == null ? Data.obj("success", false, "status", 0, "errCode", Data.USER_NOT_EXIST, "message", "user_not_exist")
                : Data.ok("user", view(user));
    }

    /** Once a day: marks the user signed in and adds the sign-in points to the integral. */
    @Action("usersign")
    JsonObject usersign(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            // the sign-in screens read "904" here as a login on another device
            return Data.fail("904", "token_invalid");
        }
        if ("1".equals(Data.str(user, "whetherSignIn"))) {
            return Data.fail("already_signed_in");
        }
        int points = data.value("signInPoints").getAsInt();
        user.addProperty("whetherSignIn", "1");
        user.addProperty("newIntegral", Data.num(user, "newIntegral") + points);
        user.addProperty("increaseIntegral", points);
        String token = req.param("token");
        return Data.ok("sessid", token, "session_name", token, "user", view(user));
    }

    /** Stands in for the SMS and mail the real server sends: the last code issued to "to". */
    @Action("outbox")
    JsonObject outbox(Req req) {
        String code = data.lastCode(req.param("to"));
        return code == null ? Data.fail("no_code") : Data.ok("user", code);
    }
}
