/*
 * Collects a buy-sample request and posts it to the buy-sample feedback URL. It reuses the general
 * feedback layout with its own title and button wording, and when an "email" extra is present it
 * shows the phone row and changes the email tip. The right navigation button is wired to
 * GouMaiSubmitClickListener. feedback checks the email, then the phone, then the content, shows
 * one toast for the first failure, and sends the POST with GouMaiRequestCallBack.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.ValidateUtil;

public class FeedBackGouMaiActivity extends UMengJPushBaseFragmentActivity {
	
	private EditText contentEditText;
	private EditText emailEditText;
	private EditText phoneEditText;
	TextView wordsCountHint = null;
	private String email;
	private TextView thanksTips;
	private LinearLayout phoneLayout;
	private EditText phoneEdit;
	private TextView emailTip;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_feedback);
		navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        
        Intent intent = getIntent();
        
        email = intent.getStringExtra("email");
        thanksTips = (TextView) findViewById(R.id.thanks_tips);
        emailTip = (TextView)findViewById(R.id.emial_txv_bian);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_yourphone);
        
        navigationBar.setCenterTitle(getResources().getString(
				R.string.goumai_yangpin_title));
		navigationBar.setRightButton(getResources().getString(R.string.goumai_feedba_fanhui), 
				new GouMaiSubmitClickListener(this));
		
		// Unlike FeedBackActivity, a non-empty "email" extra shows the phone row here instead of
		// hiding it, and it replaces the email tip text.
		if(!TextUtils.isEmpty(email)) {
			thanksTips.setText(getResources().getString(R.string.setting_feedback_buyContent));
			emailTip.setText("sale@vendor.example");
			phoneLayout.setVisibility(View.VISIBLE);
		}
		
		initViews();
	}
	
	private TextWatcher textWatcher = new GouMaiTextWatcher(this);
	private View.OnKeyListener keyListener = new GouMaiKeyListener(this);
	
	
	private void initViews() {
		contentEditText = (EditText)findViewById(R.id.feedContentEditText);
		contentEditText.addTextChangedListener(textWatcher);
		contentEditText.setOnKeyListener(keyListener);
		
		emailEditText = (EditText)findViewById(R.id.email_editText);
		// phoneEdit and phoneEditText are found by the same id, so they refer to the same view;
		// feedback reads phoneEditText.
		phoneEditText = (EditText)findViewById(R.id.phone_edit);
		UserManager  manager = UserManager.getInstance();
		if(manager.isLoggedIn()) {
			emailEditText.setText(manager.getUserInfo().user.mail);
			contentEditText.requestFocus();
		}
		
		
		wordsCountHint = (TextView)findViewById(R.id.wordscounts_hint_textView);
		// The counter starts at 0 of 500, as on the general feedback screen.
		wordsCountHint.setText(" 0/500");
	}

	/**
	 * Email and phone are both required here. An empty email, an email that fails isEmail, an
	 * empty phone, a phone that fails isMobile, or empty content each show their own toast and
	 * stop the send. For example, a valid email with an empty phone shows the phone-null toast
	 * before the content is looked at. All three fields are trimmed first.
	 */
	protected void feedback(View view) {
		String text = contentEditText.getText().toString().trim();
		String emailText = emailEditText.getText().toString().trim();
		String phoneText = phoneEditText.getText().toString().trim();
		if(emailText.length() > 0 ){
			if(ValidateUtil.isEmail(emailText)){
				if(phoneText.length() > 0 ){
					if(ValidateUtil.isMobile(phoneText)){
						if(text.length() > 0 ){
							String url = ApiUrls.getBuySampleFeedbackUrl();
							com.lidroid.xutils.http.c params = new com.lidroid.xutils.http.c();
							params.a("message", text);
							// Unlike the general feedback screen, a guest sends no username or uid
							// and gets no default address; the checks above have already ensured
							// emailText is non-empty.
							params.a("mobile", phoneText);
							UserManager  manager = UserManager.getInstance();
							if(manager.isLoggedIn()) { 
								params.a("mail", emailText);
								params.a("username", manager.getUserInfo().user.name);
								params.a("uid",""+manager.getUserInfo().user.uid);
							}else{
								if(emailText.length() > 0 ){
									params.a("mail", emailText);
								}else{
									app.showToast(getResources().getString(
											R.string.goumai_feendback_email_null));
								}
							}
							
							HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST,url, params, new GouMaiRequestCallBack(this));
						}else{
							app.showToast(getResources().getString(R.string.setting_feedback_input));
						}
					}else{
						app.showToast(getResources().getString(
								R.string.goumai_feendback_phone_error));
					}
				}else{
					app.showToast(getResources().getString(
							R.string.goumai_feendback_phone_null));
				}
			}else{
				app.showToast(getResources().getString(
						R.string.setting_feedback_adrees));
			}
		}else{
			app.showToast(getResources().getString(
					R.string.goumai_feendback_email_null));
		}
	}
	
	
}
