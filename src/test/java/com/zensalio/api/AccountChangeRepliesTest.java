/*
 * Runs the account requests of ZensalioApi against the CircleSession server and reads each reply
 * the way the screens do. code() parses errCode and subtracts 901 to index eErrCode, so errCode
 * 901 maps to the first constant. No verification code is guessed: each test asks for one and
 * reads what the server recorded through the session's data().lastCode. logsIn decodes a
 * password-login reply as ParseJson and returns its success flag, which lets tests confirm that a
 * changed number or password has taken effect.
 */
package com.zensalio.api;

import com.android.common.util.PasswordEncoder;
import com.google.gson.Gson;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.Constants.eErrCode;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account screens' requests (change phone, forgotten password, register) with the codes the
 * server issues, their answers read as the screens read them: errCode - 901 into eErrCode.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeRepliesTest {
    @Rule
    public final CircleSession session = new CircleSession();

    private static ZensalioApi api() {
        return ZensalioService.INSTANCE.getZensalioApi();
    }

    private static eErrCode code(ParseJson<?> reply) {
        // An errCode below 901 or past the enum's size throws an index error here, and a null
        // errCode makes parseInt throw.
        return eErrCode.values()[Integer.parseInt(reply.errCode) - 901];
    }

    /** Whether the password login succeeds, as the login screen reads the reply. */
    private static boolean logsIn(String name, String password) {
        // The reply is parsed straight from JSON without the transformers, so a refused login
        // returns false instead of throwing.
        return new Gson().fromJson(api().druglogin(name, PasswordEncoder.encode(password), "dev")
                .toBlocking().first(), ParseJson.class).success;
    }

    @Test
    public void changePhoneTakesOnlyTheIssuedCodeAndAFreeNumber() {
        // The login reply's session_name is the token that change_phone needs.
        String token = new Gson().fromJson(api().druglogin("alice", PasswordEncoder.encode("alice123"), "dev")
                .toBlocking().first(), UserModel.class).session_name;
        // bob's number is taken
        assertEquals(eErrCode.YD_PHONE_NUM_EXIST,
                code(api().phoneVerification("13800000002", null, "1001", "7", "x").toBlocking().first()));
        // A free number gets a code, which the server records under that number for lastCode to
        // return.
        assertEquals(eErrCode.YD_PHONE_SMS_SEND_SUCCESS,
                code(api().phoneVerification("13900000009", null, "1001", "7", "x").toBlocking().first()));
        String sent = session.server.data().lastCode("13900000009");
        // A wrong code is refused before the issued one is used, so the change happens only with
        // the issued code.
        assertEquals(eErrCode.YD_VERIFICATCODE_INPUT_ERR,
                code(api().change_phone("1001", "13900000009", token, "wrong", "7").toBlocking().first()));
        assertEquals(eErrCode.YD_PHONE_MODIFY_SUCCESS,
                code(api().change_phone("1001", "13900000009", token, sent, "7").toBlocking().first()));
        // Logging in by the new number with the unchanged password shows that the account itself
        // was updated.
        assertTrue(logsIn("13900000009", "alice123"));
    }

    @Test
    public void forgottenPasswordIsResetOnlyAfterTheCodeIsChecked() {
        // resetusername tells an unknown number apart from a registered one.
        assertEquals(eErrCode.YD_USER_NOT_EXIST, code(api().resetusername("13911111111", null).toBlocking().first()));
        assertEquals(eErrCode.YD_USER_EXIST_PASS, code(api().resetusername("13800000002", null).toBlocking().first()));
        String newPass = PasswordEncoder.encode("bob789");
        // no checked code yet: refused
        assertEquals(eErrCode.YD_VERIFICATCODE_INPUT_ERR,
                code(api().requestpasswd("13800000002", null, newPass, "dev").toBlocking().first()));
        // A code must be both issued and checked through passwdVerification before requestpasswd
        // accepts the new password.
        assertEquals(eErrCode.YD_PHONE_SMS_SEND_SUCCESS,
                code(api().resetpwVerification("13800000002", null, "6", "x").toBlocking().first()));
        String sent = session.server.data().lastCode("13800000002");
        assertEquals(eErrCode.YD_VERIFICATCODE_OK,
                code(api().passwdVerification("13800000002", null, "6", sent).toBlocking().first()));
        assertEquals(eErrCode.YD_USER_SET_PWD_SUCCESS,
                code(api().requestpasswd("13800000002", null, newPass, "dev").toBlocking().first()));
        // After the reset, the old password must fail and the new one must succeed.
        assertFalse(logsIn("bob", "bob456"));
        assertTrue(logsIn("bob", "bob789"));
    }

    @Test
    public void registrationLogsInWithTheCodeThenSetsThePassword() {
        // a known number gets no registration code
        assertEquals(eErrCode.YD_PHONE_NUM_EXIST,
                code(api().phoneVerification("13800000001", null, null, "3", "x").toBlocking().first()));
        assertEquals(eErrCode.YD_PHONE_SMS_SEND_SUCCESS,
                code(api().phoneVerification("13700000007", null, null, "3", "x").toBlocking().first()));
        String sent = session.server.data().lastCode("13700000007");
        Gson gson = new Gson();
        // A wrong code, sent through the code-login form of druglogin, must not log in.
        assertFalse(gson.fromJson(api().druglogin("13700000007", null, "dev", "8", "000000x")
                .toBlocking().first(), ParseJson.class).success);
        UserModel byCode = gson.fromJson(api().druglogin("13700000007", null, "dev", "8", sent)
                .toBlocking().first(), UserModel.class);
        // The code login reports ispasswd as "0" for this new number, and registration then sets
        // the password.
        assertEquals("0", byCode.user.ispasswd);
        UserModel registered = gson.fromJson(api().mobiletoregistration("13700000007",
                PasswordEncoder.encode("carol1"), null, "dev").toBlocking().first(), UserModel.class);
        // Registration must keep the uid from the code login rather than create a second account.
        assertEquals(byCode.user.uid, registered.user.uid);
        assertTrue(logsIn("13700000007", "carol1"));
    }
}
