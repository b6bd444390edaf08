/*
 * Collects user feedback and posts it to the feedback URL. onCreate sets up the navigation bar,
 * whose right button is wired to FeedBackSubmitClickListener, and hides the phone row when an
 * "email" extra is present. initViews fills in the email for a logged-in user and attaches the
 * text watcher and key listener. submit checks the email if one was given, requires non-empty
 * content, and sends a POST whose reply FeedBackRequestCallBack handles.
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

public class FeedBackActivity extends UMengJPushBaseFragmentActivity {
	
	private EditText contentEditText;
	private EditText emailEditText;
	TextView wordsCountHint = null;
	private String email;
	private TextView thanksTips;
	private LinearLayout phoneLayout;
	private EditText phoneEditText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_feedback);
		navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        
        Intent intent = getIntent();
        
        email = intent.getStringExtra("email");
        thanksTips = (TextView) findViewById(R.id.thanks_tips);
        phoneEditText = (EditText) findViewById(R.id.phone_edit);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_yourphone);
        
        navigationBar.setCenterTitle(getResources().getString(
				R.string.activity_feedback_nav_title_text));
		navigationBar.setRightButton(getResources().getString(R.string.setting_feedback_submit), 
				new FeedBackSubmitClickListener(this));
		
		// A non-empty "email" extra switches the thank-you text to the buy-content wording and
		// hides the phone row.
		if(!TextUtils.isEmpty(email)) {
			thanksTips.setText(getResources().getString(R.string.setting_feedback_buyContent));
			phoneLayout.setVisibility(View.GONE);
		}
		
		initViews();
	}
	
	/**
	 * Both listeners are built when the activity is constructed, before onCreate, and hold this
	 * activity; initViews attaches them to the content field.
	 */
	private TextWatcher textWatcher = new FeedBackTextWatcher(this);
	private View.OnKeyListener keyListener = new FeedBackKeyListener(this);
	
	private void initViews() {
		contentEditText = (EditText)findViewById(R.id.feedContentEditText);
		contentEditText.addTextChangedListener(textWatcher);
		contentEditText.setOnKeyListener(keyListener);
		
		emailEditText = (EditText)findViewById(R.id.email_editText);
		UserManager  manager = UserManager.getInstance();
		if(manager.isLoggedIn()) {
			emailEditText.setText(manager.getUserInfo().user.mail);
			contentEditText.requestFocus();
		}
		
		
		wordsCountHint = (TextView)findViewById(R.id.wordscounts_hint_textView);
		// The counter starts at 0 out of a 500-character limit.
		wordsCountHint.setText(" 0/500");
	}

	/**
	 * Both fields are trimmed first, so content made only of spaces counts as empty and shows the
	 * input toast. An empty email skips the check; a non-empty one must pass ValidateUtil.isEmail,
	 * otherwise the address toast is shown and nothing is sent.
	 */
	final void submit(){
		String text = contentEditText.getText().toString().trim();
		String emailText = emailEditText.getText().toString().trim();
		
		if(emailText.length() > 0 ){
			if(!ValidateUtil.isEmail(emailText)){
				app
						.showToast(getResources().getString(
								R.string.setting_feedback_adrees));
				return;
			}
		}
		
		if(text.length() > 0 ){
			//调用接口
			String url = ApiUrls.getFeedbackUrl();
			
			com.lidroid.xutils.http.c params = new com.lidroid.xutils.http.c();
			params.a("message", text);
			
			UserManager  manager = UserManager.getInstance();
			
			// For a logged-in user the typed email is sent even when it is empty, together with
			// the account name and uid. A guest gets a fixed default address when the email is
			// blank, the username Anonymous and an empty uid.
			if(manager.isLoggedIn()) { 
				params.a("mail", emailText);
				params.a("username", manager.getUserInfo().user.name);
				params.a("uid",""+manager.getUserInfo().user.uid);
			}else{
				
				if(emailText.length() > 0 ){
					params.a("mail", emailText);
				}else{
					params.a("mail", "ano@anonymous.com");
				}
				params.a("username", "Anonymous");
				params.a("uid","");
				
			}
			
			HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST, 
					url, params, new FeedBackRequestCallBack(this));
		}else{
			app.showToast(getResources().getString(
							R.string.setting_feedback_input));
		}
	}
	
	
}
