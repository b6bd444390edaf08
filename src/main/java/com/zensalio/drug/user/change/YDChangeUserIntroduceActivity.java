/*
 * Edits the user's introduction text, prefilled from the KEY_INTRODUCE extra. Text changes toggle
 * the confirm button, and confirm clicks are routed to IntroduceRefreshSubscriber. submitIntroduce
 * trims the text and checks its weighted length against a limit that depends on VIP status. It
 * then checks the content, the network and the login before calling changeUserinfo with only the
 * introduction set, and hands the reply to IntroduceSaveSubscriber.
 */
package com.zensalio.drug.user.change;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.InputChecker;
import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

public class YDChangeUserIntroduceActivity extends BaseActivity {
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.confirm)
    Button mConfirm;

    YDChangeUserIntroduceActivity self;

    /**
     * intent extra
     */
    public static final String KEY_INTRODUCE = "introduce";

    /**
     * Read once, when the activity is built: 20 for VIP users, otherwise 10. validateLength
     * doubles it, so the cap is 40 or 20 weighted units.
     */
    private int maxLength = UserManager.getInstance().isVipUser() ? 20 : 10;

    public static void start(Fragment fragment, String introduce) {
        Intent intent = new Intent(fragment.getActivity(), YDChangeUserIntroduceActivity.class);
        intent.putExtra(KEY_INTRODUCE, introduce);
        // The caller fragment's onActivityResult must match request code 100.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_change_introduce_layout);
        self = this;
        setupViews();
        bindEvents();
    }

    private void setupViews() {
        //title
        mAppNavbar.setCenterText(R.string.introduce_title);
        //introduce
        String introduce = getIntent().getStringExtra(KEY_INTRODUCE);
        mEditText.setText(introduce);
    }

    private void bindEvents() {
        // textChanges also emits the current text on subscription, so the prefilled text sets the
        // initial button state.
        addSubscription(RxTextView.textChanges(mEditText)
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(IntroduceTextAction.create(this), IntroduceErrorAction.getInstance()));

        addSubscription(ViewClickObservables.clicks(mConfirm)
                .subscribe(new IntroduceRefreshSubscriber(this)));
    }

    /**
     * Only empty text disables the button; whitespace-only text enables it, but submitIntroduce
     * trims it and the length check rejects it.
     */
    static void onTextChange(YDChangeUserIntroduceActivity activity, CharSequence sequence) {
        activity.mConfirm.setEnabled(sequence.length() != 0);
    }

    /**
     * Errors from the text stream are dropped.
     */
    static void ignoreError(Throwable throwable) {
    }

    final void submitIntroduce() {
        String introduce = mEditText.getText().toString().trim();

        // The && stops at the first failure, so at most one toast is shown; length is checked
        // before content.
        if (validateLength(introduce) && validateContent(introduce)) {
            if (AppNetworkUtils.checkNetwork(self)) {
                // With no logged-in user, nothing is sent and no message is shown.
                if (UserManager.getInstance().getUser() != null) {
                    addSubscription(mApi.changeUserinfo(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), null, null, introduce, null)
                            .compose(ApiTransformers.applySchedulers())
                            .compose(new ProgressTransformer(self))
                            .subscribe(new IntroduceSaveSubscriber(this, introduce)));
                }
            }
        }
    }

    private boolean validateLength(String username) {
        int byteNum = getByteNum(username);
        // Example with maxLength 10: the cap is 20 units, so 10 wide characters (20) pass, 11 (22)
        // fail, and an empty string (0) fails.
        boolean isValid = byteNum > 0 && byteNum <= 2 * maxLength;

        if (!isValid) {
            String message = String.format(UiThreadUtils.getString(R.string.person_introduce_tip_length), maxLength);
            AppToast.INSTANCE.showLoginMessage(self, message);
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
        // Adds the wide-character count to the length, so each wide character counts twice; a
        // 4-character string with 2 wide characters gives 4 + 2 = 6.
        return text.length() + StringUtils.countWideChars(text);
    }


    private boolean validateContent(String introduce) {
        // True here means the text is rejected; the method returns the negation, so true means
        // acceptable.
        boolean isvalid = InputChecker.containsInvalidContent(introduce);

        if (isvalid) {
            AppToast.INSTANCE.showMessage(self, R.string.person_introduce_tip);
        }

        return !isvalid;
    }
}
