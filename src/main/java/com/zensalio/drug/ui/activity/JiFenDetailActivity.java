/*
 * Shows the logged-in user's points screen and runs three rewarded actions: daily sign-in, a WX
 * share and an app share. Clicks start a request or a share, and every reply returns through
 * onSuccess/onFailure, where the request code tells them apart. A finished share, reported either
 * by ShareCompleteListener or by the Weibo SDK through onResponse, calls grantShareReward. That
 * method sends a reward request chosen by the ShareBean type. A successful reward posts
 * EVENT_USER_CHANGE, which this activity also receives in notify and answers by redrawing with
 * refreshUserView.
 */
package com.zensalio.drug.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Constants;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.ShareBean;
import com.zensalio.drug.model.ShareUrlModel;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.QianDaoRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.user.login.UserLoginActivity;
import com.zensalio.drug.ui.fragment.MainQianDaoFragment;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.DialogBuilder;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import common.ShareContentFactory;
import com.android.common.util.ActivityLauncher;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;
import views.ViewFinder;

public class JiFenDetailActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response {

    /**
     * Request codes passed to each request and matched in onSuccess/onFailure; codes 1 and 2
     * double as ShareBean types, which grantShareReward matches as literals.
     */
    private static final int WX_SHARE_REQUEST = 1;
    private static final int APP_SHARE_REQUEST = 2;
    private static final int SHARE_URL_REQUEST = 3;
    private static final int QIANDAO_REQUEST = 4;
    private ImageView avatarView;
    private TextView signInButton, tipView, kanyaoCountView, weixinCountView, zensalioCountView;
    private IWeiboShareAPI weiboShareApi;
    private UserModel currentUser;

    private ViewFinder viewFinder;
    /**
     * One-second lock shared by both share buttons; set false on click and restored by the delayed
     * release runnables.
     */
    private boolean canShare = true;
    private ShareBean shareBean;
    /**
     * Null until the SHARE_URL_REQUEST reply arrives, so a share started before then is given a
     * null URL.
     */
    private String shareUrl, shareWxUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chine_jifen);
        viewFinder = new ViewFinder(this);
        // registerApp runs before handleWeiboResponse so a share result delivered in the launching
        // intent can be handled and passed to onResponse.
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, Constants.WB_APP_KEY);
        weiboShareApi.registerApp();
        weiboShareApi.handleWeiboResponse(getIntent(), this);
        initViews();

        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().register("EVENT_USER_CHANGE", this);
    }

    private void initViews() {
        avatarView = viewFinder.find(R.id.custom_center_photo).asImageView();

        // The tag 2 set here is what onClick checks before showing the popup.
        viewFinder.find(R.id.rela_kanyao_two).tag(2).click(this);
        viewFinder.find(R.id.rela_sharedemail_three).click(this);
        viewFinder.find(R.id.rela_share_four).click(this);

        signInButton = (TextView) viewFinder.find(R.id.btn_jifen_qiandao).click(this).view();

        kanyaoCountView = (TextView) viewFinder.find(R.id.jifen_cishu_kanyao).view();

        weixinCountView = (TextView) viewFinder.find(R.id.jifen_cishu_fx_weixin).view();

        zensalioCountView = (TextView) viewFinder.find(R.id.jifen_cishu_fx_zensalio).view();

        // Fetched at startup so the share URLs are ready before a share button is tapped; the
        // reply fills shareUrl and shareWxUrl.
        Request.httpSend(HttpRequest.HttpMethod.POST, Setting.getShareUrl(), null, this, SHARE_URL_REQUEST);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void refreshUserView() {
        // Caches the user for onClick, which treats null as logged out and answers every click
        // with a login prompt.
        currentUser = UserManager.getInstance().getCurrentUser();
        if (currentUser == null) {
            if (myToolBar != null) {
                myToolBar.setTitleText(ResourceUtil.getString(R.string.no_login));
            }
            viewFinder.find(android.R.id.text1).textRes(R.string.left_no_login);
            avatarView.setImageResource(R.drawable.person_default);
            // Only while logged out does the avatar get this listener, so tapping it reaches
            // onClick and the login prompt; the else branch removes it again.
            avatarView.setOnClickListener(this);

        } else {
            if (myToolBar != null) {
                myToolBar.setTitleText(ResourceUtil.getString(R.string.left_earn_seeds));
            }
            avatarView.setOnClickListener(null);
            // Counters show progress against fixed caps of 10 and 5; for example, medicinesize 3
            // renders as the seed_go text followed by "3/10".
            kanyaoCountView.setText(ResourceUtil.getString(R.string.seed_go) + currentUser.user.medicinesize + "/" + "10");
            weixinCountView.setText(ResourceUtil.getString(R.string.seed_shared_ing) + currentUser.user.sharewxsize + "/" + "5");
            zensalioCountView.setText(ResourceUtil.getString(R.string.seed_shared_ing) + currentUser.user.sharesize + "/" + "5");
            viewFinder.find(android.R.id.text1).textRes(R.string.seed_cneter);
            viewFinder.find(R.id.jifen_shuzi).text("" + currentUser.user.newIntegral);
            if (currentUser.user.alias != null && !currentUser.user.alias.equals("")) {
                viewFinder.find(R.id.nicheng).text(currentUser.user.alias + "");
            } else {
                viewFinder.find(R.id.nicheng).text(currentUser.user.name + "");
            }
            if (currentUser.user.userimg != null) {
                com.zensalio.drug.util.ImageLoader.getInstance(JiFenDetailActivity.this).display(avatarView, currentUser.user.userimg);
            } else {
                avatarView.setImageResource(R.drawable.person_default);
            }
            // Sign-in is enabled only when whetherSignIn is exactly "0"; any other value disables
            // the button and switches its text to qiandao_after.
            signInButton.setEnabled(currentUser.user.whetherSignIn.equals("0"));
            if (!signInButton.isEnabled()) {
                signInButton.setText(ResourceUtil.getString(R.string.qiandao_after));
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshUserView();
    }

    @Override
    public void onClick(View v) {
        if (currentUser == null) {
            Utility.showLoginPrompt((Context) this);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_jifen_qiandao:
                doSignIn();
                break;
            case R.id.rela_kanyao_two:
                Object obj = v.getTag();
                if (obj instanceof Integer) {
                    Integer tag = (Integer) obj;
                    if (tag.intValue() == 2) {
                        Utility.showPopup(this, tag, 0, -1, 33, -1);
                    }
                }
                break;
            case R.id.rela_sharedemail_three:
                // 一秒内不重复分享
                if (canShare) {
                    canShare = false;
                    v.postDelayed(ReleaseShareLockRunnable.create(this), 1000);
                    String title = ResourceUtil.getString(R.string.share_wx_title);
                    String content = ResourceUtil.getString(R.string.share_wx_content);
                    File picFile = new File(Utility.getResourcePath(R.mipmap.share_wx));
                    shareContent(WX_SHARE_REQUEST, shareWxUrl, title, content, picFile);
                }
                break;

            case R.id.rela_share_four:
                // Same one-second lock as the WX share, so a tap on either button blocks both
                // until the release runs.
                if (canShare) {
                    canShare = false;
                    v.postDelayed(ReleaseShareLockDelayedRunnable.create(this), 1000);
                    String title = ResourceUtil.getString(R.string.share_app_title);
                    String content = ResourceUtil.getString(R.string.share_app_content);

                    File picFile = new File(Utility.getResourcePath(R.drawable.icon));
                    shareContent(APP_SHARE_REQUEST, shareUrl, title, content, picFile);
                }
                break;
        }
    }

    final void releaseShareLockDelayed() {
        canShare = true;
    }

    final void releaseShareLock() {
        canShare = true;
    }

    private void shareContent(int type, String url, String title, String content, File file) {
        shareBean = new ShareBean(type);
        shareBean.mWeiboShareAPI = weiboShareApi;
        shareBean.setTitle(title);
        shareBean.setUrl(url);
        shareBean.setContent(content);
        shareBean.setPicFile(file);
        ShareHelper.share(this, shareBean, new ShareCompleteListener());
    }

    class ShareCompleteListener extends ShareContentFactory {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // Runs the same reward path as a successful Weibo response in onResponse.
            grantShareReward();
        }
    }

    private void doSignIn() {
        UserModel model = UserManager.getInstance().getCurrentUser();
        if (model != null) {
            String uid = "" + model.user.uid;
            // Re-reads the user instead of the cached currentUser, because the login state may
            // have changed since the last refresh.
            QianDaoRequestModel request = new QianDaoRequestModel(Setting.getQiandaoUrl(), model.user.mail, model.session_name, uid, model.user.name);
            Request.reQuest(request, this, QIANDAO_REQUEST);
        } else {
            DialogBuilder pd = new DialogBuilder(JiFenDetailActivity.this).build().title(R.string.activirty_favorites_nodata_title).
                    message(R.string.qiandao_nologin_msg);
            // Dismissing the dialog any other way only closes it.
            pd.positiveButton(R.string.yes, LoginDialogClickListener.create(this));
            pd.show();
        }

    }

    final void openLogin(View view) {
        ActivityLauncher.launch((Context) this, UserLoginActivity.class);
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        String resultJson = responseInfo.result;
        switch (requestCode) {
            case WX_SHARE_REQUEST:
            case APP_SHARE_REQUEST:
                if (!Utility.isValid(resultJson)) {
                    return;
                }
                // The reward reply carries updated user data; the merged model from updateUser is
                // broadcast, which brings notify and refreshUserView back to this activity.
                UserModel model = JsonParserUtil.parse(responseInfo.result, UserModel.class);
                UserManager manager = UserManager.getInstance();
                UserModel updatedModel = manager.updateUser(this, model);
                EventManager.getInstance().post("EVENT_USER_CHANGE", this, updatedModel);
                break;
            case SHARE_URL_REQUEST:
                if (!Utility.isValid(resultJson)) {
                    // Any invalid reply leaves both share types using the same fixed fallback
                    // address.
                    shareUrl = "http://www.drugportal.example";
                    shareWxUrl = "http://www.drugportal.example";
                    return;
                }
                ShareUrlModel model2 = JsonParserUtil.parse(responseInfo.result, ShareUrlModel.class);
                shareUrl = model2.user.shareUrl;
                shareWxUrl = model2.user.shareWxUrl;
                break;

            case QIANDAO_REQUEST:

                if (Utility.isValid(resultJson)) {
                    UserModel responseModel = JsonParserUtil.parse(responseInfo.result, UserModel.class);

                    // isFinishing guards against adding the result dialog to an activity that is
                    // closing; commitAllowingStateLoss lets the add go through even if the async
                    // reply arrives after state was saved.
                    if (responseModel != null && !isFinishing()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("qiandao", responseModel);
                        MainQianDaoFragment registerCompleteDialog = MainQianDaoFragment.newInstance(bundle);
                        registerCompleteDialog.setDismissListener(new QianDaoDismissListener(this));
                        getSupportFragmentManager().beginTransaction().add(registerCompleteDialog, "qiandaoDialog").commitAllowingStateLoss();
                        // The counters and sign-in button are redrawn from UserManager's current
                        // user, not from responseModel.
                        refreshUserView();
                    }
                } else {
                    try {
                        JSONObject obj = new JSONObject(resultJson);
                        // getString throws JSONException when "user" is absent; that case is
                        // caught and only printed, so nothing else happens.
                        String code = obj.getString("user");
                        // Only the code "905" forces a logout; other failure codes are ignored.
                        if (code.equals("905")) {
                            Utility.forceLogout(this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailure(HttpException error, String msg, int requestCode) {
        super.onFailure(error, msg, requestCode);
        switch (requestCode) {
            // Only the two share-reward requests show a failure toast; sign-in and share-URL
            // failures are left to the superclass.
            case WX_SHARE_REQUEST:
                Toast.makeText(getApplicationContext(), ResourceUtil.getString(R.string.seed_shar_zensalio_wechat)
                        + ResourceUtil.getString(R.string.seed_shared_seed_fail), Toast.LENGTH_LONG).show();
                break;
            case APP_SHARE_REQUEST:
                Toast.makeText(getApplicationContext(), ResourceUtil.getString(R.string.seed_shar_yapdu)
                        + ResourceUtil.getString(R.string.seed_shared_seed_fail), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void notify(String event, Object target, Object o) {
        super.notify(event, target, o);
        // These three events are registered in onCreate and unregistered in onDestroy; each one
        // triggers a full redraw.
        if (event.equals("EVENT_LOGIN_SUCCESS") || event.equals("EVENT_LOGOUT_SUCCESS") || event
                .equals("EVENT_USER_CHANGE")) {
            refreshUserView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_USER_CHANGE", this);
    }

    private void grantShareReward() {
        // The type comes from the last ShareBean built by shareContent, so 1 rewards the WX share
        // and 2 the app share; without a logged-in user no reward request is sent.
        int type = shareBean.type;
        UserModel model = UserManager.getInstance().getCurrentUser();
        switch (type) {
            case 1:
                if (model != null) {
                    ApiRequest.Sharedwxyd(model.user.uid + "", model.session_name, this, WX_SHARE_REQUEST);
                }
                break;
            case 2:
                if (model != null) {
                    ApiRequest.Sharedyd(model.user.uid + "", model.session_name, this, APP_SHARE_REQUEST);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo SDK returns a share result as a new intent to this activity; handing it over
        // routes it to onResponse.
        weiboShareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // A successful share earns the reward, cancel and failure show toasts, and any other error
        // code is ignored.
        switch (baseResp.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                grantShareReward();
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                ResourceUtil.showToast(R.string.seed_shared_cancle);
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                ResourceUtil.showToast(R.string.seed_shared_fail);
                break;
        }
    }

}
