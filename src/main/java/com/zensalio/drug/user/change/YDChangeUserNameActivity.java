/*
 * Lets the logged-in user change their nickname. Text changes are delayed and moved to the main
 * thread, then pass through UserNameTextFunc before reaching UserNameTextSubscriber. A focus
 * listener keeps the clear icon in step with focus, and confirm clicks go to
 * UserNameRefreshSubscriber. submitUserName trims the text and checks weighted length, name rules
 * and the network. It then calls change_alias, parses the reply as a UserModel and hands it to
 * UserNameUpdateSubscriber with the current user and the new name.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.InputChecker;
import com.android.common.util.StringUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * 修改用户名
 */
public class YDChangeUserNameActivity extends BaseActivity {
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.verficode_clear)
    ImageView mVerficodeClear;
    @BindView(R.id.et_verficode)
    EditText mEtVerficode;
    @BindView(R.id.RequestPasswordButton)
    Button mRequestPasswordButton;
    YDChangeUserNameActivity self;

    public static void start(Context context) {
        Intent intent = new Intent(context, YDChangeUserNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_change_alias_layout);
        self = this;
        setupViews();
        bindEvents();
    }

    private void setupViews() {
        mAppNavbar.setCenterText(R.string.nickname_hint);
    }

    private void bindEvents() {
        /**
         * 判断输入框文本合法性
         */
        addSubscription(RxTextView.textChanges(mEtVerficode)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .filter(UserNameTextFunc.create(this))
                .subscribe(new UserNameTextSubscriber(this)));
        // A focus change alone emits no text event, so the clear icon also needs this listener.
        mEtVerficode.setOnFocusChangeListener(UserNameFocusListener.create(this));
        addSubscription(ViewClickObservables.clicks(mRequestPasswordButton)
                .subscribe(new UserNameRefreshSubscriber(this)));
    }

    /**
     * Used as the stream filter: the view updates run for every change, but only non-empty text
     * reaches the subscriber.
     */
    static Boolean checkText(YDChangeUserNameActivity activity, CharSequence sequence) {
        boolean hasText = sequence.length() > 0;
        // The clear icon shows only when there is text and the field has focus.
        activity.mVerficodeClear.setVisibility(!hasText || !activity.mEtVerficode.isFocused() ? View.GONE : View.VISIBLE);
        activity.mRequestPasswordButton.setEnabled(hasText);
        return hasText;
    }

    /**
     * Mirrors checkText's icon rule when only the focus changes.
     */
    static void onFocusChange(YDChangeUserNameActivity activity, View view, boolean hasFocus) {
        activity.mVerficodeClear.setVisibility(
                hasFocus && activity.mEtVerficode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交用户名
     */
    final void submitUserName() {
        String userName = mEtVerficode.getText().toString().trim();
        // The && stops at the first failure; length is checked first, and both checks show the
        // same toast.
        if (validateLength(userName) && validateContent(userName)) {
            if (AppNetworkUtils.checkNetwork(self)) {
                UserModel user = UserManager.getInstance().getUser();
                // The current user object is read here and passed on, so the subscriber gets the
                // pre-change model; with no user, nothing is sent.
                if (null != user) {
                    addSubscription(mApi.change_alias(UserManager.getInstance().getUid(),
                            userName, UserManager.getInstance().getToken())
                            .compose(ApiTransformers.applySchedulers())
                            .compose(ApiTransformers.parseUserJson(UserModel.class))
                            .compose(new ProgressTransformer(self))
                            .subscribe(new UserNameUpdateSubscriber(this, user, userName)));
                }
            }
        }
    }

    private boolean validateLength(String username) {
        int byteNum = getByteNum(username);
        // A fixed cap of 20 units: 10 wide characters (20) pass, 11 (22) fail, and an empty
        // trimmed string (0) fails.
        boolean isValid = byteNum > 0 && byteNum <= 20;
        if (!isValid) {
            AppToast.INSTANCE.showMessage(self, R.string.person_user_name_tishi);
        }

        return isValid;
    }

    /**
     * 获取一个字节为1，两个字节为2的长度
     *
     * @param text
     * @return
     */
    public int getByteNum(String text) {
        // Each wide character counts as 2; "ab" plus 2 wide characters gives 4 + 2 = 6.
        return text.length() + StringUtils.countWideChars(text);
    }

    /**
     * 验证用户名
     *
     * @param username
     * @return
     */
    private boolean validateContent(String username) {
        // Here true means the name is acceptable, so the result is returned unchanged.
        boolean isvalid = InputChecker.isValidName(username);

        if (!isvalid) {
            AppToast.INSTANCE.showMessage(self, R.string.person_user_name_tishi);
        }
        return isvalid;
    }

    @OnClick(R.id.verficode_clear)
    public void onClearImgClick() {
        // The empty text flows through the delayed text stream, where checkText hides the icon and
        // disables the button.
        if (mEtVerficode != null)
            mEtVerficode.setText("");
    }
}
