/*
 * Keeps the logged-in user model in one process-wide singleton and keeps it in step with stored
 * preferences, a JSON file in app storage, and EventBus subscribers. Login stores the model, saves
 * a username, runs account side effects in an Rx chain, and posts a CodeOnlyEvent with the
 * caller's code. The update methods merge fields from a fresh server model into the held one, post
 * DefaultCodedEvent, and rewrite the file through saveUserInfo. Logout paths clear the model,
 * third-party state and stored credentials, and getters return null or empty strings while no user
 * is held.
 */
package com.zensalio.drug.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zensalio.util.EventTracker;

import app.user.UserPreferences;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.FileUtils;
import com.android.common.util.StringUtils;
import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.android.http.util.GsonUtil;
import com.bean.UserBean;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.util.ChatUserCache;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.user.login.LoginInfo;
import com.zensalio.drug.user.login.YDUserLoginActivity;
import com.zensalio.drug.util.CyanCommentHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class UserManager implements AppConstants{

    /**
     * Computed once, when the class loads, from the context returned by UiThreadUtils; every
     * saveUserInfo call overwrites this single file.
     */
    public static final String USER_INFO_SAVE_PATH = UiThreadUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + "user_info";
    /**
     * 当前登录的用户
     */
    private UserModel mUser = null;
    /**
     * Handle of the running login side-effect chain; each userLogin cancels the previous chain, so
     * the effects of an older login stop once a newer one starts.
     */
    private Subscription loginSubscribe;
    /**
     * Handle of the pending file write; saveUserInfo cancels it before starting another, so a
     * quick run of updates ends with the latest snapshot on disk.
     */
    Subscription mSaveUserInfoSubscription;

    private UserManager() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches SingletonHolder,
     * and class initialization ensures there is only one instance across threads.
     */
    public static UserManager getInstance() {
        return UserManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    /**
     * Uses code -1, which is posted in the CodeOnlyEvent and, not being 256, also makes userLogin
     * write the file.
     */
    public void userLogin(Context context, UserModel user) {
        userLogin(context, user, -1);
    }


    /**
     * 用户登录,并存下用户数据到本地
     *
     * @param user user对象
     */
    public void userLogin(Context context, UserModel user, int recode) {
        // The model is set before the Rx chain runs, so isUserLogin and the getters already see
        // the new user while the side effects are still pending.
        this.mUser = user;
        if (loginSubscribe != null && !loginSubscribe.isUnsubscribed()) {
            loginSubscribe.unsubscribe();
        }
        // Observable.just emits the model once; doOnNext runs the account side effects, then
        // onNext syncs the comment account and onCompleted posts the event.
        loginSubscribe = Observable.just(mUser)
            .doOnNext(userModel -> {
                // The getters below read mUser rather than userModel, so they reflect whichever
                // user is held when this step runs.
                SPSave(context, userModel);
                EventTracker.setUserId(getUid());
                ChatUserCache.INSTANCE.update(getUid(), getName(), getAvatar());
                FriendsRepository.INSTANCE.reload();
                // The alias is uid followed by token, for example uid "42" and token "abc" give
                // "42abc"; by Java string concatenation a null token gives "42null".
                AccountSetter.setAlias(getUid() + getToken());
                YouzanManager.activityLoginToken();
            }).compose(ApiTransformers.applySchedulers())
            .subscribe(
                new SimpleSubscriber<UserModel>() {
                    @Override
                    public void onNext(UserModel userModel) {
                        CyanCommentHelper.syncDefaultAccount(context);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // If any doOnNext step throws, RxJava routes to onError instead of
                        // onCompleted, so this event is not posted from this subscriber.
                        EventBus.getDefault().post(new CodeOnlyEvent(recode));
                    }
                });


        // Code 256 skips the file write; every other code, including the default -1, writes it.
        // The write starts at once and does not wait for the chain above.
        if (recode != 256) {
            saveUserInfo();
        }
    }

    /**
     * A re-login replaces the model and saves the username, but runs none of userLogin's side
     * effects and does not write the file.
     */
    public void userReLogin(Context context, UserModel user) {
        this.mUser = user;
        SPSave(context, mUser);

        EventBus.getDefault().post(new DefaultCodedEvent());
    }

    // 保存登录用的用户名：优先手机号，其次邮箱，最后用户名
    private void SPSave(Context context, UserModel user) {
        // Requires user.user to be non-null; if phone, mail and name are all empty, the previously
        // saved username stays.
        if (!TextUtils.isEmpty(user.user.phoneno)) {
            UserPreferences.saveUsername(context, user.user.phoneno);
        } else if (!TextUtils.isEmpty(user.user.mail)) {
            UserPreferences.saveUsername(context, user.user.mail);
        } else if (!TextUtils.isEmpty(user.user.name)) {
            UserPreferences.saveUsername(context, user.user.name);
        }
    }

    /**
     * 更新第三方登录后的用户信息 主要是第三方token
     *
     * @param user ，最新获取到的用户信息
     */
    public UserModel updateUserThirdInfo(Context context, UserModel user) {
        // With no held user, the whole incoming model becomes the user through userLogin.
        // Otherwise only the phone and third-party ids and tokens are copied, and empty or null
        // values overwrite the old ones, unlike updateUser.
        if (mUser == null) {
            userLogin(context, user);
            EventBus.getDefault().post(new DefaultCodedEvent());
        } else {
            UserModel.User data = mUser.user;
            if (user.user != null) {
                data.phoneno = user.user.phoneno;
                data.qqid = user.user.qqid;
                data.qqtoken = user.user.qqtoken;
                data.wxid = user.user.wxid;
                data.wxtoken = user.user.wxtoken;
                data.wbid = user.user.wbid;
                data.wbtoken = user.user.wbtoken;
            }
            EventBus.getDefault().post(new DefaultCodedEvent());
            saveUserInfo();
        }
        return mUser;
    }

    /**
     * 更新支付成功后的用户信息
     *
     * @param user ，最新获取到的用户信息
     */
    public UserModel updateUserPayInfo(Context context, UserModel user) {
        // Book ids and both integral fields are copied as they are, even when empty, but only when
        // both user objects exist.
        if (mUser == null) {
            userLogin(context, user);
            EventBus.getDefault().post(new DefaultCodedEvent());
        } else {
            UserModel.User data = user.user;
            UserModel.User temp = mUser.user;
            if (data != null && temp != null) {
                temp.bookids = data.bookids;
                temp.newIntegral = data.newIntegral;
                temp.increaseIntegral = data.increaseIntegral;
            }
            EventBus.getDefault().post(new DefaultCodedEvent());
            saveUserInfo();
        }
        return mUser;
    }


    /**
     * 更新积分等统计相关的用户信息
     *
     * @param user ，最新获取到的用户信息
     */
    public UserModel updateUserIntegralInfo(Context context, UserModel user) {
        if (mUser == null) {
            userLogin(context, user);
            EventBus.getDefault().post(new DefaultCodedEvent());
        } else {
            // Integral fields are always copied; strings and lists are copied only when non-empty,
            // so a partial response keeps the values already held.
            UserModel.User data = user.user;
            UserModel.User temp = mUser.user;
            if (data != null && temp != null) {
                temp.newIntegral = data.newIntegral;
                temp.increaseIntegral = data.increaseIntegral;
                if (!StringUtils.isEmpty(data.sharewxsize)) {
                    temp.sharewxsize = data.sharewxsize;
                }
                if (!StringUtils.isEmpty(data.medicinesize)) {
                    temp.medicinesize = data.medicinesize;
                }
                if (!StringUtils.isEmpty(data.sharesize)) {
                    temp.sharesize = data.sharesize;
                }
                if (!StringUtils.isEmpty(data.whetherSignIn)) {
                    temp.whetherSignIn = data.whetherSignIn;
                }
                if(data.bookids!=null&&!data.bookids.isEmpty()) {
                    temp.bookids = data.bookids;
                }
                if(data.product != null && !data.product.isEmpty()) {
                    temp.product = data.product;
                }
                if (!TextUtils.isEmpty(data.dynamicTotal)) {
                    temp.dynamicTotal = data.dynamicTotal;
                }
                if (!TextUtils.isEmpty(data.shareInfoTotal)) {
                    temp.shareInfoTotal = data.shareInfoTotal;
                }
                if (!TextUtils.isEmpty(data.favorTotal)) {
                    temp.favorTotal = data.favorTotal;
                }
                if (!TextUtils.isEmpty(data.fansTotal)) {
                    temp.fansTotal = data.fansTotal;
                }
                if (!TextUtils.isEmpty(data.followTotal)) {
                    temp.followTotal = data.followTotal;
                }
                if (!TextUtils.isEmpty(data.forwardcommentTotal)) {
                    temp.forwardcommentTotal = data.forwardcommentTotal;
                }
                // The invite total only grows: with 5 held, an incoming 3 keeps 5 and an incoming
                // 8 gives 8.
                if (data.invitetotal > temp.invitetotal) {
                    temp.invitetotal = data.invitetotal;
                }
            }
            EventBus.getDefault().post(new DefaultCodedEvent());
            saveUserInfo();
        }
        return mUser;
    }

    /**
     * 减少对应的积分
     *
     * @param integral 减少的积分
     */
    public void minusIntegral(int integral) {
        // Requires a logged-in user. There is no lower bound, so taking 30 from 20 leaves -10.
        mUser.user.newIntegral -= integral;
        EventBus.getDefault().post(new DefaultCodedEvent());
        saveUserInfo();
    }

    /**
     * 更改用户的积分
     *
     * @param balance 新的积分
     */
    public void changeIntegral(int balance) {
        // Sets an absolute value, where minusIntegral subtracts from the current one.
        mUser.user.newIntegral = balance;
        EventBus.getDefault().post(new DefaultCodedEvent());
        saveUserInfo();
    }

    public UserModel changeNickName(@Nullable LoginInfo loginInfo) {
        // Works on the held model in place and rewrites the file even when loginInfo or the user
        // is null and nothing changed.
        UserModel user = getUser();
        if (loginInfo != null && user != null && user.user != null) {
            user.user.alias = loginInfo.nickname;
        }
        saveUserInfo();
        return user;
    }


    /**
     * 更改用户的头像
     *
     * @param loginInfo 登录的第三方信息
     */
    public UserModel changeUserAvatar(@Nullable LoginInfo loginInfo) {
        UserModel user = getUser();
        if (loginInfo != null && user != null && user.user != null) {
            // The avatar field takes loginInfo.platform, and then the file is rewritten as in
            // changeNickName.
            user.user.userimg = loginInfo.platform;
        }
        saveUserInfo();
        return user;
    }

    /**
     * 更新最新的用户信息
     *
     * @param user ，最新获取到的用户信息
     */
    public UserModel updateUser(Context context, UserModel user) {
        if (mUser == null) {
            userLogin(context, user);
            EventBus.getDefault().post(new DefaultCodedEvent());
        } else {
            // Session values and each profile field are replaced only when the incoming value is
            // non-empty, so blanks from the server never erase what is stored.
            if (!TextUtils.isEmpty(user.sessid)) {
                mUser.sessid = user.sessid;
            }
            if (!TextUtils.isEmpty(user.session_name)) {
                mUser.session_name = user.session_name;
            }
            UserModel.User data = user.user;
            UserModel.User temp = mUser.user;
            if (data != null && temp != null) {
                if (!StringUtils.isEmpty(data.uid)) {
                    temp.uid = data.uid;
                }
                if (!StringUtils.isEmpty(data.name)) {
                    temp.name = data.name;
                }
                if (!StringUtils.isEmpty(data.mail)) {
                    temp.mail = data.mail;
                }
                if (!StringUtils.isEmpty(data.userimg)) {
                    temp.userimg = data.userimg;
                }
                if (!StringUtils.isEmpty(data.alias)) {
                    temp.alias = data.alias;
                }
                if (!StringUtils.isEmpty(data.phoneno)) {
                    temp.phoneno = data.phoneno;
                }
                if (!StringUtils.isEmpty(data.ispasswd)) {
                    temp.ispasswd = data.ispasswd;
                }
                // Called with the incoming model, not the merged one, so the saved username
                // follows the incoming phone, mail and name priority.
                SPSave(context, user);
            }
            EventBus.getDefault().post(new DefaultCodedEvent());
            saveUserInfo();
        }
        return mUser;
    }

    /**
     * 用户登出
     */
    public final void userLogout() {
        if (mUser != null) {
            mUser = null;
        }
        // Rewrites the file from the cleared state, so a restored profile no longer reflects the
        // logged-out user.
        saveUserInfo();
    }

    /**
     * 用户是否已登录
     *
     * @return 登录true, 否则false
     */
    public boolean isUserLogin() {
        return mUser != null;
    }

    /**
     * 获取用户登录态
     *
     * @return 获取用户对象 user
     */
    public final UserModel getUser() {
        return mUser;
    }

    /**
     * 获取用户Uid
     *
     * @return 用户id
     */
    @Nullable
    public final String getUid() {
        // Null either when no user is held or when its user object is missing.
        return mUser != null && mUser.user != null ? mUser.user.uid : null;
    }

    /**
     * 判断当前用户是不是我
     *
     * @param uid 用户id
     * @return true 是我 false 不是我
     */
    public final boolean isMySelf(String uid) {
        // An empty or null uid never matches, so while logged out (uid null) no id counts as self.
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, getUid());
    }

    /**
     * 获取用户Token
     *
     * @return session token
     */
    @Nullable
    public final String getToken() {
        // The session token is session_name, not sessid; userLogin also puts it into the push
        // alias.
        return mUser == null ? null : mUser.session_name;
    }

    /**
     * 是否为vip用户
     */
    public final boolean isVipUser() {
        return mUser != null && mUser.user != null && mUser.user.isVipUser();
    }

    /**
     * 获取用户邮箱
     *
     * @return 邮箱，未登录时为空字符串
     */
    @NonNull
    public final String getEmail() {
        // "" only when no user is held; with a user, the field is returned as stored, which may
        // itself be empty.
        return mUser == null ? "" : mUser.user.mail;
    }

    /**
     * 获取手机号
     *
     * @return phone
     */
    @NonNull
    public final String getPhone() {
        return mUser == null ? "" : mUser.user.phoneno;
    }

    /**
     * 获取用户名
     *
     * @return name
     */
    @NonNull
    public final String getName() {
        return mUser == null ? "" : mUser.user.name;
    }

    @NonNull
    public final String getAlias() {
        // The display name comes from CircleUserBean.getName, given the alias and the uid.
        return mUser == null ? "" : CircleUserBean.getName(mUser.user.alias, getUid());
    }


    /**
     * 获取用户头象地址
     *
     * @return 头像地址，未登录时为空字符串
     */
    public String getAvatar() {
        return mUser == null ? "" : mUser.user.userimg;
    }

    /**
     * 获取畅言用户昵称 规则如下
     * 1：只有手机号时，取打码后的手机号
     * 2：只有邮箱时，取打码后的邮箱
     * 3：否则取昵称，昵称为空时取用户名
     * 获取不到返回空
     *
     * @return 畅言用户昵称
     */
    public final String getCyName() {
        // Each field is read once into a local, and the empty checks below decide between the
        // masked phone, the masked email, and the alias or name fallback.
        String name = getName();
        String alias = getAlias();
        String phone = getPhone();
        String email = getEmail();
        boolean noPhone = TextUtils.isEmpty(phone);
        boolean noEmail = TextUtils.isEmpty(email);
        boolean noName = TextUtils.isEmpty(name);
        boolean noAlias = TextUtils.isEmpty(alias);
        String nickName;
        if (!noPhone && noName && noAlias && noEmail) {
            // Requires at least 11 characters: "13812345678" gives "138******78", made of indexes
            // 0 to 2, six stars, then indexes 9 and 10.
            nickName = phone.substring(0, 3) + "******" + phone.substring(9, 11);
        } else if (!noEmail && noPhone && noName && noAlias) {
            String[] ss = email.split("@");
            String[] as = new String[ss[0].length()];
            for (int i = 0; i < as.length; i++) {
                as[i] = "*";
            }
            nickName = TextUtils.join("", as) + "@" + ss[1];
        } else {
            // In every other case the alias comes first, then the name, then "".
            nickName = noAlias ? (noName ? "" : name) : alias;
        }
        return nickName;
    }

    /**
     * 获取畅言的用户图像
     *
     * @return 畅言的用户图像
     */
    public final String getCyImage() {
        return mUser == null ? null : mUser.user.userimg;
    }

    /**
     * 自动登录
     */
    public void autoLogin(Context context) {
        // Requires a non-null bean. A stored password is sent to the server as it is, together
        // with the device id.
        final UserBean bean = UserPreferences.getUser(context);
        String user = bean.userName;
        String password = bean.passWord;
        // Auto login runs only when both a username and a password are stored. The password is
        // stored as the digest that login sends.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {
            ZensalioService.INSTANCE.getZensalioApi().druglogin(user, password, DeviceIdProvider.getDeviceId())
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.parseUserJson(UserModel.class)).subscribe(new SimpleSubscriber<UserModel>() {
                @Override
                public void onNext(UserModel model) {
                    // Credentials are saved again only after a successful response, and then the
                    // normal login path runs with code -1.
                    UserPreferences.saveUser(context, bean);
                    UserManager.getInstance().userLogin(context, model);
                }
            });
        }
    }

    public void logoutClicked(Context context) {
        // Both values stay null when no user is held, and the logout request is still sent with
        // them.
        String uid = null;
        String sessId = null;
        if (UserManager.getInstance().mUser != null) {
            uid = UserManager.getInstance().getUid();
            sessId = UserManager.getInstance().getToken();
        }
        ZensalioService.INSTANCE.getZensalioApi().druglogout(uid, sessId)
            .compose(ApiTransformers.applySchedulers())
            .subscribe(new SimpleSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    // Local state is cleared only in onNext, so a failed request leaves the user
                    // logged in on this device.
                    getInstance().userLogout();
                    ThirdUserManager.getInstance().userLogout(context);
                    UserPreferences.clearUser(context);
                    EventBus.getDefault().post(new StartupEventPoster());
                    EventBus.getDefault().post(new DefaultCodedEvent());
                }
            });
    }

    public void otherDeviceLoginDialog(AppCompatActivity activity) {
        otherDeviceLoginDialog(activity, true);
    }

    public void otherDeviceLoginDialog(AppCompatActivity activity, boolean isFinishActivity) {
        // Local state is cleared without a server call before the dialog is shown, so the user is
        // already logged out whatever the answer.
        UserManager.getInstance().userLogout();
        ThirdUserManager.getInstance().userLogout(activity);
        UserPreferences.clearUser(activity);
        EventBus.getDefault().post(new StartupEventPoster());
        // The dialog is shown only on a live activity; otherwise a toast on the application
        // context tells the user.
        if (activity != null && !activity.isFinishing()) {
            DroidAlert.show(activity,
                new DroidAlert.Builder()
                    .setTitle(UiThreadUtils.getString(R.string.activirty_favorites_nodata_title))
                    .setMessage(R.string.other_is_login)
                    .setPositiveButton(R.string.setting_login, (dialog, which) -> {
                        YDUserLoginActivity.actionStartNomal(activity);
                        // Opens the login screen and finishes the current screen unless
                        // isFinishActivity is false or the screen is MainActivity.
                        if (isFinishActivity && !(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel_text, (dialog, which) -> dialog.dismiss())
                    .build());
        } else {
            ToastUtil.showToast(UiThreadUtils.getContext(), R.string.other_is_login);
        }
    }

    /**
     * Opens the login screen and returns false when no user is held; otherwise returns true and
     * does nothing else.
     */
    public boolean ensureLogin(Context context) {
        boolean isLogin = true;
        if (UserManager.getInstance().getUser() == null) {
            YDUserLoginActivity.actionStartNomal(context);
            isLogin = false;
        }
        return isLogin;
    }

    public void updatePhone(String phone) {
        // Requires a logged-in user with a user object; the new phone is then written to the file.
        getUser().user.phoneno = phone;
        saveUserInfo();
    }

    public void saveUserInfo() {
        if (mSaveUserInfoSubscription != null && !mSaveUserInfoSubscription.isUnsubscribed()) {
            mSaveUserInfoSubscription.unsubscribe();
        }

        // Observable.defer serializes only on subscription, so the JSON reflects mUser at that
        // moment, not at call time.
        mSaveUserInfoSubscription = Observable.defer(() -> {
            return Observable.just(GsonUtil.toJson(getUser()))
                .compose(ApiTransformers.applyIoThread());
        })
            .compose(ApiTransformers.applySchedulers())
            .doOnNext(json -> {
                // Overwrites the file (append is false); a write error reaches the empty error
                // handler, so it is dropped and no caller sees it.
                FileUtils.writeString(json, USER_INFO_SAVE_PATH, false);
            })
            .subscribe(o -> {
            }, throwable -> {
            });
    }
}
