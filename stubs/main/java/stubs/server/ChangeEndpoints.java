// Replacement server: changes to an account (phone, mail, password, profile, third-party links), registration and password reset, each checked against the codes the server issued.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class ChangeEndpoints {
    /** errCodes as the app reads them (com.zensalio.appconfig.Constants.eErrCode, 901 first). */
    static final String USER_EXIST = "901";
    static final String MAILBOX_EXIST = "902";
    static final String USER_EXIST_PASS = "906";
    static final String MODIFY_PWD_SUCCESS = "909";
    static final String SET_PWD_SUCCESS = "910";
    static final String PHONE_NUM_EXIST = "913";
    static final String PHONE_NUM_NULL = "914";
    static final String SMS_SEND_SUCCESS = "915";
    static final String PHONE_MODIFY_SUCCESS = "917";
    static final String VERIFICATCODE_OK = "920";
    static final String VERIFICATCODE_INPUT_ERR = "921";
    static final String MAILBOX_BIND_SUCCESS = "922";
    static final String MAILBOX_SEND_SUCCESS = "924";

    private final Data data;
    /** Phones and mail addresses whose reset code was checked; a reset uses the mark up. */
    private final Set<String> resetAllowed = new HashSet<>();
    /** Phones whose registration code was checked; registering a new user uses the mark up. */
    private final Set<String> registerAllowed = new HashSet<>();

    ChangeEndpoints(Data data) {
        this.data = data;
    }

    /** The coded answer these screens read: errCode, and "user" not empty (they ignore an empty one). */
    private static JsonObject coded(String errCode, boolean success, String user) {
        return Data.obj("success", success, "status", success ? 1 : 0, "errCode", errCode,
                "message", errCode, "user", user == null || user.isEmpty() ? errCode : user);
    }

    private JsonObject byPhoneOrMail(String phone, String mail) {
        return phone != null ? data.find("users", "phoneno", phone) : data.find("users", "mail", mail);
    }

    /**
     * Sends (issues) an SMS code. type 3 (register) refuses a known number, 8 (code login) an
     * unknown one, 2 and 7 (bind or change the phone) a number another user holds.
     */
    @Action("phoneVerification")
    JsonObject phoneVerification(Req req) {
        String phone = req.param("phone");
        String type = req.param("type", "");
        JsonObject holder = data.find("users", "phoneno", phone);
        if ("3".equals(type) && holder != null) {
            return coded(PHONE_NUM_EXIST, false, phone);
        }
        if ("8".equals(type) && holder == null) {
            return coded(PHONE_NUM_NULL, false, phone);
        }
        if (("2".equals(type) || "7".equals(type)) && holder != null
                && !Data.str(holder, "uid").equals(req.param("userid"))) {
            return coded(PHONE_NUM_EXIST, false, phone);
        }
        data.issueCode(phone);
        return coded(SMS_SEND_SUCCESS, true, phone);
    }

    /** Gives a logged-in user the phone the code was sent to (change_phone, or the first binding). */
    @Action("change_phone")
    JsonObject changePhone(Req req) {
        return setPhone(data.sessionUser(req.param("uid"), req.param("token")), req);
    }

    /**
     * The first phone of a user (by uid), as a login answer: a session and the user; a refusal
     * comes with "user" empty, which these callers read as an error carrying errCode.
     */
    @Action("mobileverification")
    JsonObject mobileverification(Req req) {
        JsonObject user = data.user(req.param("uid"));
        JsonObject answer = setPhone(user, req);
        if (!PHONE_MODIFY_SUCCESS.equals(Data.str(answer, "errCode"))) {
            return Data.fail(Data.str(answer, "errCode"), Data.str(answer, "message"));
        }
        String token = data.openSession(Data.str(user, "uid"));
        return Data.ok("errCode", PHONE_MODIFY_SUCCESS, "sessid", token, "session_name", token,
                "user", UserEndpoints.view(user));
    }

    private JsonObject setPhone(JsonObject user, Req req) {
        if (user == null) {
            return coded(Data.TOKEN_INVALID, false, null);
        }
        String phone = req.param("phone");
        JsonObject holder = data.find("users", "phoneno", phone);
        if (holder != null && holder != user) {
            return coded(PHONE_NUM_EXIST, false, phone);
        }
        if (!data.checkCode(phone, req.param("verification"))) {
            return coded(VERIFICATCODE_INPUT_ERR, false, phone);
        }
        user.addProperty("phoneno", phone);
        return coded(PHONE_MODIFY_SUCCESS, true, phone);
    }

    /** A new password for a logged-in user who knows the current one. */
    @Action("change_pwd")
    JsonObject changePwd(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return coded(Data.TOKEN_INVALID, false, null);
        }
        if (!Data.passwordMatches(Data.str(user, "password"), req.param("current_pass"))) {
            return coded(Data.WRONG_PASSWORD, false, null);
        }
        user.addProperty("password", req.param("pass"));
        return coded(MODIFY_PWD_SUCCESS, true, Data.str(user, "uid"));
    }

    /** The first password of a logged-in user who has none (a third-party or code login). */
    @Action("setup_pwd")
    JsonObject setupPwd(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return coded(Data.TOKEN_INVALID, false, null);
        }
        user.addProperty("password", req.param("pass"));
        user.addProperty("ispasswd", "1");
        return coded(SET_PWD_SUCCESS, true, Data.str(user, "uid"));
    }

    /** Issues a code to a mail address no other user holds. */
    @Action("bindingVerification")
    JsonObject bindingVerification(Req req) {
        String mail = req.param("mail");
        JsonObject holder = data.find("users", "mail", mail);
        if (holder != null && !Data.str(holder, "uid").equals(req.param("userid"))) {
            return coded(MAILBOX_EXIST, false, mail);
        }
        data.issueCode(mail);
        return coded(MAILBOX_SEND_SUCCESS, true, mail);
    }

    /** Binds the mail address whose code is right. */
    @Action("bindingEmail")
    JsonObject bindingEmail(Req req) {
        JsonObject user = data.sessionUser(req.param("userid"), req.param("token"));
        if (user == null) {
            return coded(Data.TOKEN_INVALID, false, null);
        }
        String mail = req.param("mail");
        if (!data.checkCode(mail, req.param("verification"))) {
            return coded(VERIFICATCODE_INPUT_ERR, false, mail);
        }
        user.addProperty("mail", mail);
        return coded(MAILBOX_BIND_SUCCESS, true, mail);
    }

    /** Profile fields of a logged-in user; the ones sent (not null) change. */
    @Action("change_userinfo")
    JsonObject changeUserinfo(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        if (user == null) {
            return Data.obj("success", false, "message", "Please log in again");
        }
        for (String[] field : new String[][]{{"name", "alias"}, {"sex", "sex"}, {"introduce", "introduce"}, {"address", "address"}}) {
            if (req.param(field[0]) != null) {
                user.addProperty(field[1], req.param(field[0]));
            }
        }
        return Data.obj("success", true, "message", "ok");
    }

    /** Forgotten password, first step: whether the phone or mail belongs to a user. */
    @Action("resetusername")
    JsonObject resetusername(Req req) {
        JsonObject user = byPhoneOrMail(req.param("phone"), req.param("mail"));
        return user == null ? coded(Data.USER_NOT_EXIST, false, null) : coded(USER_EXIST_PASS, true, Data.str(user, "uid"));
    }

    /** Issues a reset code to the phone (or mail) of a known user. */
    @Action("resetpwVerification")
    JsonObject resetpwVerification(Req req) {
        String phone = req.param("phone");
        String to = phone != null ? phone : req.param("mail");
        if (byPhoneOrMail(phone, req.param("mail")) == null) {
            return coded(Data.USER_NOT_EXIST, false, null);
        }
        data.issueCode(to);
        return coded(phone != null ? SMS_SEND_SUCCESS : MAILBOX_SEND_SUCCESS, true, to);
    }

    /** Whether a user holds the phone (or mail). */
    @Action("userWhetherExists")
    JsonObject userWhetherExists(Req req) {
        String to = req.param("phone") != null ? req.param("phone") : req.param("mail");
        JsonObject user = byPhoneOrMail(req.param("phone"), req.param("mail"));
        return user == null ? coded(Data.USER_NOT_EXIST, false, to) : coded(USER_EXIST, true, to);
    }

    /** Registration: checks the code sent to the phone; a right one allows registering it once. */
    @Action("mobiletoverification")
    JsonObject mobiletoverification(Req req) {
        String phone = req.param("phone");
        if (!data.checkCode(phone, req.param("verification"))) {
            return coded(VERIFICATCODE_INPUT_ERR, false, phone);
        }
        registerAllowed.add(phone);
        return coded(VERIFICATCODE_OK, true, phone);
    }

    /** Checks the reset code; a right one allows one reset of that account's password. */
    @Action("passwdVerification")
    JsonObject passwdVerification(Req req) {
        String to = req.param("phone") != null ? req.param("phone") : req.param("mail");
        if (!data.checkCode(to, req.param("verification"))) {
            return coded(VERIFICATCODE_INPUT_ERR, false, to);
        }
        resetAllowed.add(to);
        return coded(VERIFICATCODE_OK, true, to);
    }

    /** Sets the new password of an account whose reset code was checked. */
    @Action("requestpasswd")
    JsonObject requestpasswd(Req req) {
        String to = req.param("phone") != null ? req.param("phone") : req.param("mail");
        JsonObject user = byPhoneOrMail(req.param("phone"), req.param("mail"));
        if (user == null) {
            return coded(Data.USER_NOT_EXIST, false, null);
        }
        if (!resetAllowed.remove(to)) {
            return coded(VERIFICATCODE_INPUT_ERR, false, to);
        }
        user.addProperty("password", req.param("passwd"));
        user.addProperty("ispasswd", "1");
        return coded(SET_PWD_SUCCESS, true, Data.str(user, "uid"));
    }

    /**
     * Registration's last step: the password of a new user of the phone whose code was checked,
     * or of the account a code login made for it (one without a password yet); a session comes
     * back with the user.
     */
    @Action("mobiletoregistration")
    JsonObject mobiletoregistration(Req req) {
        JsonObject user = data.find("users", "phoneno", req.param("phone"));
        if (user == null && registerAllowed.remove(req.param("phone"))) {
            user = UserEndpoints.addPhoneUser(data, req.param("phone"));
        }
        if (user == null) {
            return Data.fail(Data.USER_NOT_EXIST, "user_not_exist");
        }
        if ("1".equals(Data.str(user, "ispasswd"))) {
            return Data.fail(PHONE_NUM_EXIST, "phone_exist");
        }
        user.addProperty("password", req.param("password"));
        user.addProperty("ispasswd", "1");
        String token = data.openSession(Data.str(user, "uid"));
        return Data.ok("sessid", token, "session_name", token, "user", UserEndpoints.view(user));
    }

    /** The platform's id field of a user: whether 1 QQ, 2 WeChat, 3 Weibo. */
    private static String partyField(String whether) {
        return "1".equals(whether) ? "qqid" : "2".equals(whether) ? "wxid" : "3".equals(whether) ? "wbid" : null;
    }

    /** Links a platform account to a logged-in user. */
    @Action("mobilethirdparty")
    JsonObject mobilethirdparty(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        String field = partyField(req.param("whether"));
        if (user == null || field == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        user.addProperty(field, req.param("partyToken", req.param("partyId", "")));
        return Data.ok("user", UserEndpoints.view(user));
    }

    /** Removes a platform link of a logged-in user. */
    @Action("mobileunbundling")
    JsonObject mobileunbundling(Req req) {
        JsonObject user = data.sessionUser(req.param("uid"), req.param("token"));
        String field = partyField(req.param("whether"));
        if (user == null || field == null) {
            return Data.fail(Data.TOKEN_INVALID, "token_invalid");
        }
        user.addProperty(field, "");
        return Data.ok("user", UserEndpoints.view(user));
    }

    /** A new avatar for uid: the uploaded picture is kept on the server, and its HTTP address (upload/<name>) becomes the user's image. */
    @Action("uploadfile")
    JsonObject uploadfile(Req req) {
        JsonObject user = data.user(req.param("uid"));
        byte[] image = req.files.isEmpty() ? null : req.files.values().iterator().next();
        if (user == null || image == null) {
            return Data.fail(Data.USER_NOT_EXIST, "user_not_exist");
        }
        String name = "avatar" + Data.str(user, "uid") + "-" + data.uploads.size() + ".jpg";
        user.addProperty("userimg", data.keepUpload(req, name, image));
        return Data.ok("user", UserEndpoints.view(user));
    }
}
