/*
 * Keeps the account name, password and third-party login details in one private SharedPreferences
 * file. Each writer opens an editor, puts or removes keys and calls apply, so a write shows at
 * once in memory and reaches disk in the background. Readers fill a fresh UserBean or LoginInfo
 * and use empty strings and -1 when nothing is stored. Account data and third-party data are
 * cleared separately.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bean.UserBean;
import com.zensalio.drug.user.login.LoginInfo;

public class UserPreferences {

    /**
     * Every method opens this same file, so all the keys share one store.
     */
    private static final String PREFS_NAME = "_user_config";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";

    // third party login info
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_OPEN_ID = "openId";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_THIRD_TYPE = "thridType";

    /**
     * Overwrites both the name and password keys, which getUser reads back together.
     */
    public static void saveUser(Context context, UserBean user) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_USERNAME, user.userName);
        editor.putString(KEY_PASSWORD, user.passWord);
        editor.apply();
    }

    public static void saveUsername(Context context, String name) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_USERNAME, name);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when no name has been saved.
     */
    public static String getUsername(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_USERNAME, "");
    }

    public static void savePassword(Context context, String password) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_PASSWORD, password);
        editor.apply();
    }

    public static String getPassword(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_PASSWORD, "");
    }

    /**
     * Always returns a new bean; when nothing has been saved, both fields are empty strings.
     */
    public static UserBean getUser(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        UserBean userBean = new UserBean();
        userBean.userName = preferences.getString(KEY_USERNAME, "");
        userBean.passWord = preferences.getString(KEY_PASSWORD, "");

        return userBean;
    }

    /**
     * Leaves the third-party keys alone; clearLoginInfo removes those.
     */
    public static void clearUser(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_USERNAME);
        editor.remove(KEY_PASSWORD);
        editor.apply();
    }

    public static void saveLoginInfo(Context context, LoginInfo info) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Empty fields are skipped, so saving a partial LoginInfo keeps the value stored earlier
        // for that field instead of blanking it.
        if (!TextUtils.isEmpty(info.openId)) {
            editor.putString(KEY_ACCESS_TOKEN, info.openId);
        }
        if (!TextUtils.isEmpty(info.accessToken)) {
            editor.putString(KEY_OPEN_ID, info.accessToken);
        }
        if (!TextUtils.isEmpty(info.nickname)) {
            editor.putString(KEY_NICKNAME, info.nickname);
        }
        // -1 marks an unknown type and is not written; getLoginInfo uses the same -1 as its
        // default.
        if (info.loginType != -1) {
            editor.putInt(KEY_THIRD_TYPE, info.loginType);
        }
        editor.apply();
    }

    public static LoginInfo getLoginInfo(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        LoginInfo info = new LoginInfo();
        // Each field is read from the key that saveLoginInfo writes it to, so values come back
        // into the fields they came from.
        info.openId = prefs.getString(KEY_ACCESS_TOKEN, "");
        info.accessToken = prefs.getString(KEY_OPEN_ID, "");
        info.nickname = prefs.getString(KEY_NICKNAME, "");
        info.loginType = prefs.getInt(KEY_THIRD_TYPE, -1);
        return info;
    }

    public static void clearLoginInfo(Context context) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACCESS_TOKEN);
        editor.remove(KEY_OPEN_ID);
        editor.remove(KEY_NICKNAME);
        editor.remove(KEY_THIRD_TYPE);
        editor.apply();
    }
}
