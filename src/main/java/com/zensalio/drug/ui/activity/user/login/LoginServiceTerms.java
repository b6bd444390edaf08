/*
 * Shows a static terms text: sets the layout, titles the navigation bar from a string resource,
 * and loads the protocol string into the text view.
 */
package com.zensalio.drug.ui.activity.user.login;

import com.android.common.util.ResourceUtil;

import android.os.Bundle;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.base.BaseActivity;
import com.zensalio.drug.widget.CommonNavBarView;

public class LoginServiceTerms extends BaseActivity{

	TextView protocolText ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById; otherwise the lookups below return null.
		setContentView(R.layout.login_terms_of_service);
		((CommonNavBarView) findViewById(R.id.app_navbar)).setCenterText(ResourceUtil.getString(R.string.book_detail_special_reminders));
		protocolText = (TextView) findViewById(R.id.txv_login_server_protocol);
		protocolText.setText(R.string.login_server_protocol);

	}
}
