/*
 * Collects a contact email and feedback text and sends them through mApi.feedback. Text changes
 * from both fields are combined and passed through FeedBackValidateFunc to validateInput, which
 * refreshes the clear icon and the character counter and returns whether both fields are
 * non-empty. That boolean goes to FeedBackEnableSubscriber, and button clicks go to
 * FeedBackDoneSubscriber. submitFeedback runs the stricter checks (email format, trimmed length 1
 * to 500) and a network check before sending. Focus changes on either field post a scroll to the
 * bottom after 300 ms.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import rx.Observable;

import com.android.common.util.EditTextUtil;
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

public class FeedBackActivity extends BaseActivity {

    /**
     * Holds the same instance as this, assigned in onCreate before any listener is registered;
     * toasts, the network check and the progress transformer take it as their Context.
     */
    FeedBackActivity selfRef;

    @BindView(R.id.wordscounts_hint_textView)
    TextView _wordsCountHintTextView;

    @BindView(R.id.feedContentEditText)
    EditText _contentText;

    @BindView(R.id.email_editText)
    EditText _emailText;

    @BindView(R.id.app_navbar)
    AppBar navigationBar;

    @BindView(R.id.feedContentButton)
    Button _feedDoneButton;//提交

    @BindView(R.id.ib_email_clear)
    ImageView mIbEmailClear;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; every @BindView field stays null until this returns.
        ButterKnife.bind(this);
        selfRef = this;
        navigationBar.setCenterText(getResources().getString(R.string.activity_feedback_nav_title_text));
        UserModel userModel = UserManager.getInstance().getUser();
        // Only a known user pre-fills the email and moves focus to the content field; with no user
        // the email stays empty, so validateInput returns false until one is typed.
        if (null != userModel) {
            _emailText.setText(userModel.user.mail);
            _contentText.requestFocus();
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToBottomListener(this));
        }
        // Despite its name, this sets up the subscriptions and listeners, so it has to run after
        // binding.
        unsubscribeSubscriptions();
    }

    /**
     * 提交数据订阅
     */
    private void unsubscribeSubscriptions() {
        EditTextUtil.setTint(_emailText,com.zensalio.drug.R.color.edit_line);
        // combineLatest emits only once both streams have emitted. RxTextView.textChanges emits
        // the current text on subscribe, so validation runs once right away with the pre-filled
        // email.
        Observable<Boolean> feedOb = Observable.combineLatest(RxTextView.textChanges(_emailText), RxTextView.textChanges(_contentText),
                FeedBackValidateFunc.of(this));
        addSubscription(feedOb.compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new FeedBackEnableSubscriber(this))
        );
        _emailText.setOnFocusChangeListener(FeedBackContactFocusListener.of(this));
        _contentText.setOnFocusChangeListener(FeedBackFocusListener.of(this));
        ViewClickObservables.clicks(_feedDoneButton).subscribe(new FeedBackDoneSubscriber(this));
    }

    /**
     * Package-visible static bridge that lets helper classes in this package reach the private
     * validateInput with an explicit activity.
     */
    static Boolean isInputValid(FeedBackActivity activity, CharSequence email, CharSequence content) {
        return activity.validateInput(email, content);
    }

    private boolean validateInput(CharSequence email, CharSequence content) {
        boolean hasEmail = email.length() > 0;
        int length = content.length();
        boolean overLimit = length > 500;
        // The clear icon appears only while the email field both has text and holds focus.
        mIbEmailClear.setVisibility(hasEmail && _emailText.isFocused() ? View.VISIBLE : View.GONE);
        _wordsCountHintTextView.setText(String.valueOf(length));
        // 字数超过500时标记字数提示
        _wordsCountHintTextView.setEnabled(overLimit);
        // 邮箱和内容都不为空时才可提交
        return hasEmail && length > 0;
    }

    /**
     * Handles the email field: the icon follows the same text-and-focus rule as validateInput, and
     * only gaining focus schedules FeedBackClearRunnable after 300 ms.
     */
    static void onContactFocusChange(FeedBackActivity activity, View view, boolean hasFocus) {
        activity.mIbEmailClear.setVisibility(hasFocus && activity._emailText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            // 获取焦点后延迟滚动到底部
            UiThreadUtils.postDelayed(FeedBackClearRunnable.of(activity), 300L);
        }
    }

    /**
     * Handles the content field; it has no clear icon, so only gaining focus matters.
     */
    static void onFocusChange(FeedBackActivity activity, View view, boolean hasFocus) {
        if (hasFocus) {
            UiThreadUtils.postDelayed(FeedBackRefreshRunnable.of(activity), 300L);
        }
    }

    /**
     * clear and refresh do the same thing: scroll to the bottom edge of the ScrollView's first
     * child, which must exist.
     */
    final void clear() {
        mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getBottom());
    }

    final void refresh() {
        mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getBottom());
    }

    //统计反馈内容文字长度
    private boolean isWordCountValid(int wordcount) {
        boolean rembtn;
        if (wordcount > 0 && wordcount <= 500) {
            rembtn = true;
        } else {
            AppToast.INSTANCE.showLoginMessage(selfRef, UiThreadUtils.getString(com.zensalio.drug.R.string.setting_feedback_text_limit));
            rembtn = false;
        }
        return rembtn;
    }

    @OnClick(R.id.ib_email_clear)
    public void setIbEmailClear() {
        // Emptying the text fires textChanges, so validateInput runs again and hides this icon.
        _emailText.setText("");
    }

    //验证邮箱地址
    private boolean isEmailValid(String email) {
        // Shows the wrong-email toast as a side effect whenever the check fails.
        boolean isEmail = StringUtils.isValidEmail(email);
        if (!isEmail) {
            AppToast.INSTANCE.showMessage(selfRef, com.zensalio.drug.R.string.feed_email_wrong);
        }
        return isEmail;
    }

    final void submitFeedback() {
        // Both values are trimmed before checking, so content of only spaces counts as length 0
        // here even though validateInput counted the spaces. The && short-circuits, so at most one
        // error toast shows, with email checked first.
        String feedContent = _contentText.getText().toString().trim();
        String email = _emailText.getText().toString().trim();
        if (isEmailValid(email) && isWordCountValid(feedContent.length())) {
            UserModel userModel = UserManager.getInstance().getUser();
            if (AppNetworkUtils.checkNetwork(selfRef)) {
                // Without a user the name falls back to "Anonymous"; when checkNetwork returns
                // false nothing is sent.
                addSubscription(mApi.feedback(feedContent, email, userModel != null ? userModel.user.name : "Anonymous",
                        UserManager.getInstance().getUid())
                        .compose(ApiTransformers.applySchedulers())
                        .compose(new ProgressTransformer(selfRef))
                        .subscribe(new FeedBackErrorSubscriber(this, selfRef, new SimpleSubscriber.Builder()
                                .setSuccessResId(R.string.feedback_submit_success)
                                .setErrorResId(R.string.feedback_submit_fail)
                                .build())));
            }
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getFriendlyPageName() {
        return "反馈页面";
    }
}
