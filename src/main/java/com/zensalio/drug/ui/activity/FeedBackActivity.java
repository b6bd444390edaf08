/*
 * Collects a feedback message and an optional email, plus a phone number when the type is 18,
 * validates them and sends them through Request.reQuest to a URL from Setting. The type comes from
 * the "FEEDBACKTYPE" extra, defaulting to 19, and is read before initViews, which uses it to show
 * the phone row and pick the hint texts. Submission starts from the toolbar button or the Enter
 * key. onSuccess shows an info dialog whose action finishes the screen, and onFailure shows a
 * toast.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.PhoneValidator;
import com.android.common.util.ResourceUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.BaseRequestModel;
import com.zensalio.drug.netrequest.FeedBackRequestModel;
import com.zensalio.drug.netrequest.GoumaiFeedBackRequestModel;
import com.zensalio.drug.netrequest.Request;

public class FeedBackActivity extends BaseActivity {

	private EditText feedContentEdit;
	private EditText emailEdit;

	private EditText phoneEdit;// "购买意见反馈独有"

	private LinearLayout phoneLayout;// "购买意见反馈独有"

	/**
	 * 18 selects the form with a phone number and its own URL and request model; any other value
	 * uses the general form.
	 */
	private int feedbackType;
	private TextView emailHint;
	private TextView thanksTips;

	private UserModel user;

	/**
	 * Built when the field is initialised, with this activity passed in; initViews attaches it to
	 * the message field.
	 */
	private TextWatcher textWatcher = new FeedBackTextWatcher( this);

	private View.OnKeyListener keyListener = this::onEnterKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feedback);

		emailHint = (TextView) findViewById(R.id.emial_txv_bian);
		thanksTips = (TextView) findViewById(R.id.thanks_tips);

		phoneEdit = (EditText) findViewById(R.id.phone_edit);// "购买意见反馈独有"

		phoneLayout = (LinearLayout) findViewById(R.id.ll_yourphone);// "购买意见反馈独有"

		myToolBar.setTitle(getResources().getString(
				R.string.activity_feedback_nav_title_text));

		myToolBar.setRightButton(getResources()
				.getString(R.string.setting_feedback_submit),
				this::onSubmitClicked);

		user = UserManager.getInstance().getUserModel();

		// Read before initViews, which branches on this value.
		feedbackType = getIntent().getIntExtra("FEEDBACKTYPE", 19);

		initViews();

	}

	final void onSubmitClicked(View v) {
		submitFeedback();
	}

	TextView wordCountHint = null;

	private void initViews() {
		feedContentEdit = (EditText) findViewById(R.id.feedContentEditText);
		feedContentEdit.addTextChangedListener(textWatcher);
		// "监听购买意见反馈独有"
		feedContentEdit.setOnKeyListener(keyListener);

		emailEdit = (EditText) findViewById(R.id.email_editText);

		String temp = getIntent().getStringExtra("EMAIL");

		// The intent's "EMAIL" extra fills the field first, but a logged-in user's mail overwrites
		// it below.
		emailEdit.setText(PhoneValidator.isEmpty(temp) ? "" : temp);

		if (user != null) {

			emailEdit.setText(user.user.mail);

			feedContentEdit.requestFocus();
		}

		// Only type 18 shows the phone row; the email hint and thanks text are also chosen by
		// type.
		phoneLayout
				.setVisibility(feedbackType == 18 ? View.VISIBLE
						: View.GONE);// "购买意见反馈独有"
		emailHint
				.setText(feedbackType == 18 ? "sales@company.example"
						: "app@company.example");// "购买意见反馈独有"
		thanksTips
				.setText(feedbackType == 18 ? getResources()
						.getString(R.string.setting_feedback_buyContent)
						: ResourceUtil
								.getString(R.string.setting_feedback_feedContentEditText));// "购买意见反馈独有"

		wordCountHint = (TextView) findViewById(R.id.wordscounts_hint_textView);
		// The counter label starts at " 0/500".
		wordCountHint.setText(" 0/500");
	}

	/**
	 * Checks run in order: a non-empty email must be valid, then the message must be non-empty,
	 * then for type 18 the phone must be non-empty and pass isMobile. The first failure shows one
	 * toast and sends nothing. A blank email is sent as a fixed anonymous address, and a missing
	 * user as the name "Anonymous" with an empty uid. Example: blank email, message "hi", type 19
	 * sends a FeedBackRequestModel to the service URL with the anonymous mail.
	 */
	private void submitFeedback() {

		String feedBackContent = feedContentEdit.getText().toString().trim();
		String mailAddress = emailEdit.getText().toString().trim();
		String phoneNumber = phoneEdit.getText().toString().trim();

		if (mailAddress.length() > 0
				&& !PhoneValidator.isEmail((mailAddress))) {
			app.showToast(getResources().getString(
					R.string.setting_feedback_adrees));
		} else if (feedBackContent.length() > 0) {
			String url = "";

			BaseRequestModel requestModel;

			if (feedbackType == 18) {
				if (phoneNumber.length() <= 0) {
					app.showToast(getResources().getString(
							R.string.goumai_feendback_phone_null));
					return;
				}
				if (!PhoneValidator.isMobile(phoneNumber)) {
					app.showToast(getResources().getString(
							R.string.goumai_feendback_phone_error));
					return;
				}

				url = Setting.getFeedbackGouMaiUrl();

				requestModel = new GoumaiFeedBackRequestModel();

				((GoumaiFeedBackRequestModel) requestModel)
						.setMessage(feedBackContent);
				((GoumaiFeedBackRequestModel) requestModel)
						.setMail(mailAddress.length() <= 0 ? "ano@anonymous.com"
								: mailAddress);
				((GoumaiFeedBackRequestModel) requestModel)
						.setUsername(user != null ? user.user.name
								: "Anonymous");
				((GoumaiFeedBackRequestModel) requestModel)
						.setUid(user != null ? user.user.uid + "" : "");

				((GoumaiFeedBackRequestModel) requestModel)
						.setMobile(phoneNumber);

			} else {

				url = Setting.getFeedbackServiceUrl();

				requestModel = new FeedBackRequestModel();

				((FeedBackRequestModel) requestModel)
						.setMessage(feedBackContent);
				((FeedBackRequestModel) requestModel)
						.setMail(mailAddress.length() <= 0 ? "ano@anonymous.com"
								: mailAddress);
				((FeedBackRequestModel) requestModel)
						.setUsername(user != null ? user.user.name
								: "Anonymous");
				((FeedBackRequestModel) requestModel)
						.setUid(user != null ? user.user.uid + "" : "");
			}

			requestModel.url = url;

			requestModel.init(requestModel);

			// feedbackType is passed to the request as its tag argument.
			Request.reQuest(requestModel, this, feedbackType);
		} else {
			app.showToast(getResources().getString(
					R.string.setting_feedback_input));
		}
	}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int tag) {

        // The base handler runs first, then the success dialog is shown.
        super.onSuccess(responseInfo, tag);

        app.showInfo(R.string.feedback_submit_success,
                R.string.null_text,
                this::onFinishClicked);
    }

    final void onFinishClicked(View v) {
        finish();
    }

    @Override
    public void onFailure(HttpException e, String s, int tag) {

        super.onFailure(e, s, tag);

        app.showToast(app.getString(R.string.feedback_submit_fail));
    }

    // "添加购买反馈独有"
	final boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        // Only Enter key-down is consumed and submits; key-up and every other key return false and
        // reach the field as usual.
        boolean handled=false;
        if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

            handled=true;
            submitFeedback();

        }

        return handled;
    }

}
