/*
 * A purchase-feedback variant of the feedback screen. It reuses the same layout with a different
 * title and tip and a visible phone row, and requires email, phone and content. Text changes from
 * all three fields go through GouMaiValidateFunc to validateInput, whose result reaches
 * GouMaiEnableSubscriber. Clicks go to GouMaiDoneSubscriber. submitFeedback checks email format,
 * phone pattern and length 1 to 500 on the untrimmed text before calling mApi.feedsuppliers. Each
 * of the three fields posts a delayed scroll on gaining focus.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import rx.Observable;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

public class FeedBackGouMaiActivity extends BaseActivity {
    /**
     * Same instance as this; it is assigned after the user pre-fill but before any listener is
     * registered, so every toast and network call sees it set.
     */
    FeedBackGouMaiActivity selfRef;

    @BindView(R.id.wordscounts_hint_textView)
    TextView _wordsCountHintTextView;

    @BindView(R.id.feedContentEditText)
    EditText _contentText;

    @BindView(R.id.email_editText)
    EditText _emailText;

    @BindView(R.id.phone_edit)
    EditText _phoneText;

    @BindView(R.id.thanks_tips) TextView thanks_tips;//头部tips提示
    @BindView(R.id.ll_yourphone) LinearLayout ll_yourphone;
    @BindView(R.id.app_navbar) AppBar navigationBar;
    @BindView(R.id.feedContentButton) Button _feedDoneButton;//提交
    @BindView(R.id.ib_email_clear) ImageView mIbEmailClear;
    @BindView(R.id.ib_phone_clear) ImageView mIbPhoneClear;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedBackGouMaiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_feedback with the plain feedback screen; the title, tip text and phone
        // row are the parts changed below.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        navigationBar.setCenterText(getResources().getString(R.string.goumai_yangpin_title)); //顶部标题
        thanks_tips.setText(getResources().getString(R.string.setting_feedback_buyContent));
        ll_yourphone.setVisibility(View.VISIBLE);

        UserModel userModel = UserManager.getInstance().getUser();
        // With no user the email stays empty, so validation returns false until the user types
        // one.
        if(null!=userModel){
            _emailText.setText(userModel.user.mail);
            _contentText.requestFocus();
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GouMaiScrollToBottomListener(this));
        }
        selfRef=this;
        unsubscribeSubscriptions();
    }

    /**
     * 提交数据订阅
     */
    private void unsubscribeSubscriptions() {
        Observable<CharSequence> o3 = RxTextView.textChanges(_contentText);
       // combineLatest emits only after all three fields have emitted; textChanges emits the
       // current text on subscribe, so validation runs once at startup.
       addSubscription(Observable.combineLatest(RxTextView.textChanges(_emailText),RxTextView.textChanges(_phoneText),o3,
                GouMaiValidateFunc.of(this))
                .compose(ApiTransformers.applyDelay()).compose(ApiTransformers.applyObserveOnMain()).subscribe(new GouMaiEnableSubscriber(this)));
        ViewClickObservables.clicks(_feedDoneButton).subscribe(new GouMaiDoneSubscriber(this));
        _emailText.setOnFocusChangeListener(GouMaiFocusListener.of(this));
        _phoneText.setOnFocusChangeListener(GouMaiContactFocusListener.of(this));
        _contentText.setOnFocusChangeListener(GouMaiRefreshFocusListener.of(this));
    }

    /**
     * Package-visible static bridge to the private validateInput for helper classes that hold the
     * activity.
     */
    static Boolean isInputValid(FeedBackGouMaiActivity activity, CharSequence email, CharSequence phone, CharSequence content) {
        return activity.validateInput(email, phone, content);
    }

    /**
     * Returns true only when all three fields are non-empty: with phone "" it is false whatever
     * the other two contain. Going over 500 characters only enables the counter and does not
     * block.
     */
    private boolean validateInput(CharSequence email, CharSequence phone, CharSequence content) {
        boolean hasEmail = email.length() > 0;
        boolean hasPhone = phone.length() > 0;
        int length = content.length();
        boolean overLimit = length > 500;
        // Each clear icon shows only while its own field has text and focus.
        mIbEmailClear.setVisibility(hasEmail && _emailText.isFocused() ? View.VISIBLE : View.GONE);
        mIbPhoneClear.setVisibility(hasPhone && _phoneText.isFocused() ? View.VISIBLE : View.GONE);
        _wordsCountHintTextView.setText(String.valueOf(length));
        // 字数超过500时标记字数提示
        _wordsCountHintTextView.setEnabled(overLimit);
        // 邮箱、电话和内容都不为空时才可提交
        return hasEmail && hasPhone && length > 0;
    }

    /**
     * Driven by the email field, so it updates the email icon; gaining focus schedules
     * GouMaiClearRunnable after 300 ms.
     */
    static void onFocusChange(FeedBackGouMaiActivity activity, View view, boolean hasFocus) {
        activity.mIbEmailClear.setVisibility(hasFocus && activity._emailText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            // 获取焦点后延迟滚动到底部
            UiThreadUtils.postDelayed(GouMaiClearRunnable.of(activity), 300L);
        }
    }

    /**
     * Phone counterpart of onFocusChange, updating the phone icon and scheduling
     * GouMaiRefreshRunnable.
     */
    static void onContactFocusChange(FeedBackGouMaiActivity activity, View view, boolean hasFocus) {
        activity.mIbPhoneClear.setVisibility(hasFocus && activity._phoneText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            UiThreadUtils.postDelayed(GouMaiRefreshRunnable.of(activity), 300L);
        }
    }

    /**
     * Content field: it has no icon, so only gaining focus schedules GouMaiSubmitRunnable.
     */
    static void onRefreshFocusChange(FeedBackGouMaiActivity activity, View view, boolean hasFocus) {
        if (hasFocus) {
            UiThreadUtils.postDelayed(GouMaiSubmitRunnable.of(activity), 300L);
        }
    }

    /**
     * clear, submitCompliant and submit all do the same scroll to the bottom of the ScrollView's
     * first child.
     */
    final void clear() {
        mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getBottom());
    }

    final void submitCompliant() {
        mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getBottom());
    }

    final void submit() {
        mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getBottom());
    }

    @OnClick(R.id.ib_email_clear)
    public void setIbEmailClear() {
        _emailText.setText("");
    }

    @OnClick(R.id.ib_phone_clear)
    public void setIbPhoneClear() {
        // Emptying the phone fires textChanges, so validation re-runs and hides the phone icon.
        _phoneText.setText("");
    }

    //验证文本长度
    private boolean isWordCountValid(int wordcount) {
        // Accepts 1 to 500 inclusive; anything else shows the limit toast and returns false.
        boolean rember;
        if (wordcount > 0 && wordcount <= 500) {
            rember = true;
        } else {
            AppToast.INSTANCE.showLoginMessage(selfRef, UiThreadUtils.getString(com.zensalio.drug.R.string.setting_feedback_text_limit));
            rember = false;
        }
        return rember;
    }

    //验证邮箱
    private boolean isEmailValid(String email) {
        boolean bool = StringUtils.isValidEmail(email);
        if (!bool) {
            AppToast.INSTANCE.showMessage(selfRef, com.zensalio.drug.R.string.feed_email_wrong);
        }
        return bool;
    }

    //验证电话
    private boolean isPhoneValid(String phone) {
        // matches() needs the whole string to fit Patterns.PHONE, and the text is not trimmed, so
        // " 123456" with a leading space fails.
        boolean bool = Patterns.PHONE.matcher(phone).matches();
        if (!bool) {
            AppToast.INSTANCE.showLoginMessage(selfRef, UiThreadUtils.getString(com.zensalio.drug.R.string.goumai_feendback_phone_error));
        }
        return bool;
    }

    final void submitFeedback() {
        // Unlike FeedBackActivity, nothing is trimmed here: whitespace-only content passes the
        // length check, and spaces around the email or phone reach the validators as typed.
        String email = _emailText.getText().toString();
        String phone = _phoneText.getText().toString();
        String content = _contentText.getText().toString();
        // Short-circuit order is email, then phone, then length, so at most one error toast
        // appears.
        if (isEmailValid(email) && isPhoneValid(phone) && isWordCountValid(content.length())) {
            UserModel userModel = UserManager.getInstance().getUser();
            if (AppNetworkUtils.checkNetwork(selfRef)) {
                // The name is null when no user is logged in; nothing is sent when checkNetwork
                // returns false.
                addSubscription(mApi.feedsuppliers(email, null != userModel ? userModel.user.name : null, UserManager.getInstance().getUid(), content, phone)
                        .compose(ApiTransformers.applySchedulers())
                        .compose(new ProgressTransformer(selfRef))
                        .subscribe(new FeedBackGouMaiSubscriber(this, selfRef, new SimpleSubscriber.Builder()
                                .setSuccessResId(R.string.feedback_submit_success)
                                .setErrorResId(R.string.feedback_submit_fail)
                                .build())));
            }
        }
    }
    @Override
    public String getFriendlyPageName() {
        return "购买反馈页面";
    }
}
