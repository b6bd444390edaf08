/*
 * Runs account screens against a single CircleSession server shared by the whole class. Because
 * the rule is a ClassRule, logins made by one test can carry into the next, and loggedOut resets
 * that before each test. Tests build each screen from the Intent the screen before it started,
 * found with next, which waits for a started Intent and checks which class it targets. Messages
 * are read through message, which waits for the fragment tagged "message". Verification codes are
 * read through issuedCode from the server's outbox. await mixes looper idling with real sleeps, so
 * server replies coming from other threads can arrive.
 */
package com.zensalio.drug.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.activity.user.change.EmailBindActivity;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeActivity;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.ui.setting.AccountSecurityActivity;
import com.zensalio.drug.ui.setting.LanguageActivity;
import com.zensalio.drug.ui.setting.YDSettingActivity;
import com.zensalio.drug.user.bind.YDBindThirdPlatformActivity;
import com.zensalio.drug.user.change.YDUserChangeEmailActivity;
import com.zensalio.drug.user.change.YDUserChangePassActivity;
import com.zensalio.drug.user.forget.YDForgotPassActivity;
import com.zensalio.drug.user.login.YDThirdVerifyCodeActivity;
import com.zensalio.drug.user.login.YDThirdVerifyPhoneActivity;
import com.zensalio.drug.user.login.YDUserLoginActivity;
import com.zensalio.drug.user.register.RegistInputPassActivity;
import com.zensalio.drug.user.register.YDUserRegisterPhoneActivity;
import com.zensalio.drug.user.register.YDUserRegisterVerficodeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs against the replacement server: third-party sign-in and binding reach the sign-in
 * stand-ins, a third-party account's phone check opens the code screen, a new user registers, and
 * the language chosen in the settings is the one the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Static and a ClassRule, so it is set up once for all the tests in the class.
     */
    @ClassRule
    public static final CircleSession session = new CircleSession();

    @Before
    public void loggedOut() throws Exception {
        // Logs out only if someone is logged in. await maps false to true and true to null, so a
        // null result means the logout did not take effect within ten seconds.
        if (UserManager.getInstance().isUserLogin()) {
            UserManager.getInstance().logoutClicked(RuntimeEnvironment.getApplication());
            assertNotNull(await(() -> UserManager.getInstance().isUserLogin() ? null : true, 10000));
        }
    }

    /**
     * Asks value once without waiting, then returns the first non-null answer, or null when millis
     * run out. Each round runs the queued main-looper tasks and then sleeps 20 ms of wall time.
     */
    private static <T> T await(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            result = value.get();
        }
        return result;
    }

    /** The message AppToast shows on the screen, read and then dismissed; null while none shows. */
    private static String message(AppCompatActivity activity) throws InterruptedException {
        String text = await(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("message");
            // A null result keeps await polling until the "message" fragment has been added.
            return shown == null ? null : shown.getArguments().getString("message");
        }, 10000);
        // Advances 1.1 s of looper time after the read, so this message is dismissed before the
        // next one is awaited. Without it, two identical messages in a row would both be read from
        // the same fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return text;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // Null after ten seconds fails the assertNotNull; a started Intent for another screen
        // fails the class-name check.
        Intent intent = await(() -> shadowOf(activity).getNextStartedActivity(), 10000);
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String issuedCode(String to) throws Exception {
        // The outbox is queried by recipient, and its JSON reply is read whole.
        try (InputStream in = new URL(session.server.url() + "/replacement/outbox?to=" + to).openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Keeps the digits of the "user" field. If the pattern does not match, replaceAll
            // returns the whole reply, which then fails a six-digit check or a sign-in.
            return json.replaceAll(".*\"user\":\"(\\d+)\".*", "$1");
        }
    }

    @Test
    public void thirdPartySignInTapsShowThePlatformsAnswer() throws Exception {
        YDUserLoginActivity activity = Robolectric.buildActivity(YDUserLoginActivity.class).setup().get();
        activity.findViewById(R.id.login_weixin).performClick();
        assertEquals(string(R.string.weixin_not_install), message(activity));
        activity.findViewById(R.id.login_qq).performClick();
        // QQ and Weibo both answer with the same cancel message, so these two reads depend on
        // message dismissing the previous one.
        assertEquals(string(R.string.bind_cancel), message(activity));
        activity.findViewById(R.id.login_weibo).performClick();
        assertEquals(string(R.string.bind_cancel), message(activity));
    }

    @Test
    public void forgotPasswordClearIconEmptiesTheField() throws Exception {
        YDUserLoginActivity login = Robolectric.buildActivity(YDUserLoginActivity.class).setup().get();
        login.findViewById(R.id.forget_enter).performClick();
        YDForgotPassActivity forgot = Robolectric.buildActivity(YDForgotPassActivity.class,
                next(login, YDForgotPassActivity.class)).setup().get();
        EditText field = forgot.findViewById(R.id.et_verficode);
        // Text is entered first so that the clear icon has something to empty.
        field.setText("13900000088");
        shadowOf(Looper.getMainLooper()).idle();
        forgot.findViewById(R.id.verficode_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void changePasswordEyeHidesTheShownPassword() throws Exception {
        session.login("alice", "alice123");
        YDSettingActivity settings = Robolectric.buildActivity(YDSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_safe).performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                next(settings, AccountSecurityActivity.class)).setup().get();
        security.findViewById(R.id.rl_password).performClick();
        YDUserChangePassActivity change = Robolectric.buildActivity(YDUserChangePassActivity.class,
                next(security, YDUserChangePassActivity.class)).setup().get();
        EditText pass = change.findViewById(R.id.et_login_pass);
        // The field starts with its text visible, and one tap on the eye switches it to masking.
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.iv_newpass_eye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The security screen is still open, so its e-mail row can be tapped; next takes that
        // Intent from the security screen's own started list.
        security.findViewById(R.id.rl_email).performClick();
        YDUserChangeEmailActivity email = Robolectric.buildActivity(YDUserChangeEmailActivity.class,
                next(security, YDUserChangeEmailActivity.class)).setup().get();
        EditText field = email.findViewById(R.id.useremail_edittext);
        field.setText("alice@drugdb.example");
        email.findViewById(R.id.email_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void bindSwitchShowsThePlatformsAnswerAndStaysOff() throws Exception {
        session.login("alice", "alice123");
        YDBindThirdPlatformActivity activity = Robolectric.buildActivity(YDBindThirdPlatformActivity.class).setup().get();
        CompoundButton weixin = activity.findViewById(R.id.switch_button_weixin);
        // setChecked fires the switch's listener as a user toggle would.
        weixin.setChecked(true);
        assertEquals(string(R.string.weixin_not_install), message(activity));
        // The switch is turned back off after the failure message.
        assertFalse(weixin.isChecked());
    }

    @Test
    public void emailBindButtonOfAUserWithNoPasswordAsksForTheCode() throws Exception {
        session.login("alice", "alice123");
        // Marks the logged-in user's ispasswd as "0", the no-password case in which the bind
        // button asks for a code.
        UserManager.getInstance().getUser().user.ispasswd = "0";
        EmailBindActivity bind = Robolectric.buildActivity(EmailBindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.oldinfo_EditText)).setText("alice@drugdb.example");
        bind.findViewById(R.id.submit_changes_button).performClick();
        // The toast has a custom view, so its text is read from toast_text rather than from the
        // toast itself.
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals(string(R.string.login_three_code),
                ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void weixinPayShowsThatPayingIsUnavailable() throws Exception {
        session.login("alice", "alice123");
        BeanExchangeActivity activity = Robolectric.buildActivity(BeanExchangeActivity.class).setup().get();
        // The pay button is polled for, because it need not be in the layout at setup.
        android.view.View pay = await(() -> activity.findViewById(R.id.btn_recharge_sure), 5000);
        pay.performClick();
        // getTextOfLatestToast is null until a toast is shown, so await keeps polling.
        assertEquals(string(R.string.pay_is_unable), await(ShadowToast::getTextOfLatestToast, 10000));
    }

    @Test
    public void thirdPartyPhoneGetCodeOpensTheCodeScreen() throws Exception {
        session.login("bob", "bob456");
        // The intent carries the logged-in user, an empty LoginInfo and request code 120, which
        // are the extras this screen reads.
        YDThirdVerifyPhoneActivity activity = Robolectric.buildActivity(YDThirdVerifyPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YDThirdVerifyPhoneActivity.class)
                        .putExtra("mUserModel", UserManager.getInstance().getUser())
                        .putExtra("mLoginInfo", new com.zensalio.drug.user.login.LoginInfo())
                        .putExtra("mRequestCode", 120)).setup().get();
        ((EditText) activity.findViewById(R.id.useremail_edittext)).setText("13900000077");
        // The button is enabled only once the number is accepted; mapping false to null keeps
        // await polling.
        assertNotNull(await(() -> activity.findViewById(R.id.btn_register).isEnabled() ? true : null, 5000));
        activity.findViewById(R.id.btn_register).performClick();
        Intent code = next(activity, YDThirdVerifyCodeActivity.class);
        assertEquals("13900000077", code.getStringExtra(YDThirdVerifyCodeActivity.PHONE));
        // The server recorded a six-digit code for this number.
        assertTrue(issuedCode("13900000077").matches("\\d{6}"));
    }

    @Test
    public void registerWithAWrongCodeThenAShortPasswordEndsLoggedIn() throws Exception {
        String phone = "13900000088";
        YDUserLoginActivity login = Robolectric.buildActivity(YDUserLoginActivity.class).setup().get();
        ((AppBar) login.findViewById(R.id.app_navbar)).getRightTextView().performClick();
        YDUserRegisterPhoneActivity start = Robolectric.buildActivity(YDUserRegisterPhoneActivity.class,
                next(login, YDUserRegisterPhoneActivity.class)).setup().get();
        ((CheckBox) start.findViewById(R.id.checkbox_agreement)).setChecked(true);
        ((EditText) start.findViewById(R.id.useremail_edittext)).setText(phone);
        assertNotNull(await(() -> start.findViewById(R.id.btn_register).isEnabled() ? true : null, 5000));
        start.findViewById(R.id.btn_register).performClick();

        YDUserRegisterVerficodeActivity codeScreen = Robolectric.buildActivity(YDUserRegisterVerficodeActivity.class,
                next(start, YDUserRegisterVerficodeActivity.class)).setup().get();
        // Drains every Intent the code screen started while it was being created, so the next one
        // read belongs to the password screen.
        while (shadowOf(codeScreen).getNextStartedActivity() != null) {
            // the code screen's own permission request
        }
        String code = issuedCode(phone);
        EditText codeField = codeScreen.findViewById(R.id.et_register_verficode);
        // Picks a code that differs from the issued one: "000000", or "111111" when the issued
        // code is "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        assertNotNull(await(() -> codeScreen.findViewById(R.id.btn_verficode_next).isEnabled() ? true : null, 5000));
        codeScreen.findViewById(R.id.btn_verficode_next).performClick();
        assertEquals(string(R.string.forgot_pwd_tishi_code_error), message(codeScreen));
        // Nothing is started after the wrong code, so the flow stays on this screen.
        assertNull(shadowOf(codeScreen).getNextStartedActivity());
        codeField.setText(code);
        Thread.sleep(1100); // a button takes one tap a second
        codeScreen.findViewById(R.id.btn_verficode_next).performClick();

        RegistInputPassActivity passScreen = Robolectric.buildActivity(RegistInputPassActivity.class,
                next(codeScreen, RegistInputPassActivity.class)).setup().get();
        EditText passField = passScreen.findViewById(R.id.et_verficode);
        // A three-character password is refused with a message and leaves the user logged out.
        passField.setText("abc");
        passScreen.findViewById(R.id.btn_phone_login).performClick();
        assertEquals(string(R.string.forget_msg_thansix), message(passScreen));
        assertFalse(UserManager.getInstance().isUserLogin());
        passField.setText("abc12345");
        // Waits out the one-tap-a-second limit again before the second attempt.
        Thread.sleep(1100);
        passScreen.findViewById(R.id.btn_phone_login).performClick();
        assertNotNull(await(() -> UserManager.getInstance().isUserLogin() ? true : null, 10000));
        // The new account is the phone number that was just registered.
        assertEquals(phone, UserManager.getInstance().getPhone());
    }

    /**
     * Picks row `row` in the language list, confirms it, then builds a new settings screen and
     * returns its navbar title, which is read from the resources of the chosen language.
     */
    private static String settingsTitleAfterChoosing(int row) throws Exception {
        YDSettingActivity settings = Robolectric.buildActivity(YDSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_language).performClick();
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class,
                next(settings, LanguageActivity.class)).setup().get();
        ListView list = languages.findViewById(android.R.id.list);
        // Remembers the latest dialog, so await can tell the new confirm dialog apart from an
        // earlier one, including one left from a previous call.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // performItemClick needs a row view, so the adapter builds one for that position.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AlertDialog confirm = (AlertDialog) await(() -> ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog(), 5000);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming restarts the app at MainActivity.
        next(languages, MainActivity.class);
        YDSettingActivity shown = Robolectric.buildActivity(YDSettingActivity.class).setup().get();
        return ((AppBar) shown.findViewById(R.id.app_navbar)).getCenterText();
    }

    @Test
    public void languageSwitchShowsTheScreensInTheChosenLanguage() throws Exception {
        // Row 1 first, then row 0, which checks the switch in both directions and ends with the
        // screens in English.
        assertEquals("设置", settingsTitleAfterChoosing(1));
        assertEquals("Settings", settingsTitleAfterChoosing(0));
    }
}
