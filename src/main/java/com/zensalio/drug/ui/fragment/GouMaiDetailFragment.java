/*
 * Shows a drug's purchase details with a form for ordering a sample from its supplier. onCreate
 * reads a GouMaiModle under "d" and a DrugModel under "drug" from the arguments, along with the
 * signed-in user. onActivityCreated lists the order items through GouMaiItemAdapter. onViewCreated
 * wires the form, prefills email and phone from the user and fills the supplier panel from the
 * first user entry's first supplier. submitOrder validates the fields and sends the order as
 * request code 0, whose reply arrives in onSuccess or onFailure, while onClick handles the sliding
 * drawer and the dial and email shortcuts.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import helper.BookOpener;
import helper.PhoneValidator;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.ZensalioService;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.GouMaiModle;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.GoumaiFeedBackRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.BuySampleActivity;
import com.zensalio.drug.ui.activity.FeedBackActivity;
import com.zensalio.drug.ui.adapter.GouMaiItemAdapter;
import com.android.customviews.widget.SlidingDrawer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GouMaiDetailFragment extends BaseListFragment implements android.view.View.OnClickListener {

	private GouMaiModle orderModel;
	/**
	 * May be null when no one is signed in; each read below checks it and falls back to an empty
	 * or placeholder value.
	 */
	private UserModel user;
	private DrugModel drug;

	private EditText companyEdit;
	private EditText addressEdit;
	private EditText emailEdit;
	private EditText contactEdit;
	private EditText sampleEdit;
	private EditText phoneEdit;

	SlidingDrawer drawer;

	public GouMaiDetailFragment() {

	}

	public static GouMaiDetailFragment newInstance(Bundle bundle) {
		GouMaiDetailFragment fragment = new GouMaiDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The host must be a BuySampleActivity, or this cast throws.
		activity = (BuySampleActivity) getActivity();
		orderModel = (GouMaiModle) getArguments().getSerializable("d");
		drug = (DrugModel) getArguments().getSerializable("drug");

		user = UserManager.getInstance().getUser();

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setListAdapter(new GouMaiItemAdapter(activity, R.layout.activity_goumai_details_item, orderModel.user, drug));

	}


	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_goumai_details, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		drawer = (SlidingDrawer) this.view.findViewById(R.id.slidingdrawer);
		drawer.setVisibility(View.VISIBLE);
		ImageView share_new = (ImageView) this.view.findViewById(R.id.title_bar2_img);
		share_new.setVisibility(View.VISIBLE);
		share_new.setOnClickListener(this);

		companyEdit = (EditText) this.view.findViewById(R.id.goumai_company_edit);
		contactEdit = (EditText) this.view.findViewById(R.id.goumai_contact_pherson_edit);
		addressEdit = (EditText) this.view.findViewById(R.id.goumai_adress_edit);
		emailEdit = (EditText) this.view.findViewById(R.id.goumai_email_edit);
		sampleEdit = (EditText) this.view.findViewById(R.id.goumai_sample_edit);
		phoneEdit = (EditText) this.view.findViewById(R.id.goumai_phone_edit);
		// Email is prefilled whenever a user exists; phone only when the user's phoneno is also
		// non-null. Otherwise both start empty.
		emailEdit.setText(null != user ? user.user.mail : "");
		phoneEdit.setText(null != user && null != user.user.phoneno ? user.user.phoneno : "");

		TextView sub_sample = (TextView) this.view.findViewById(R.id.goumai_yangpin_tijiao);
		// Clicks on the submit label go to GouMaiSubmitClickListener, which is given this
		// fragment.
		sub_sample.setOnClickListener(new GouMaiSubmitClickListener(this));
		((RelativeLayout) this.view.findViewById(R.id.rela_phone_order)).setOnClickListener(this);

		bindCompanyInfo(orderModel);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
		super.onSuccess(responseInfo, requestCode);
		String msg = responseInfo.result;
		JSONObject json;
		try {
			json = new JSONObject(msg);
			// A missing isOk makes getString throw JSONException, which is only logged, so no
			// toast appears; any value other than "true" or "false" also shows nothing.
			String status = json.getString("isOk");
			switch (status) {
				case "true":
					app.showToast(ResourceUtil.getString(R.string.goumai_feedback_submit_success));
					// A successful order clears all six fields, including the prefilled email and
					// phone.
					sampleEdit.setText("");
					emailEdit.setText("");
					phoneEdit.setText("");
					companyEdit.setText("");
					contactEdit.setText("");
					addressEdit.setText("");
					break;
				case "false":
					app.showToast(ResourceUtil.getString(R.string.goumai_yp_tijiao_error));
					break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int requestCode) {
		super.onFailure(error, msg, requestCode);
		// Only request code 0, the order sent by submitOrder, shows a failure toast; other codes
		// pass after the base handler.
		switch (requestCode) {
			case 0:
				Toast.makeText(activity, activity.getResources().getString(R.string.feedback_submit_fail), Toast.LENGTH_LONG)
						.show();
				break;
		}

	}

	//提交
	private void submitOrder(View v) {

		// All six values are trimmed, so text made only of spaces counts as empty in the checks
		// below.
		String company = companyEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim();
		String contactName = contactEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		String sampleNamers = sampleEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();

		// Checks run in order and stop at the first failure, showing one toast. Company, address
		// and sample names are screened by isIllegal only when filled, and email is format-checked
		// only when filled; contact name and phone are required. Example: valid company, empty
		// email, contact filled and phone empty gets past the first five checks and shows the
		// phone-empty toast.
		if (!company.equals("") && PhoneValidator.isIllegal(company)) {
			app.showToast(ResourceUtil.getString(R.string.goumai_yp_weigui));
			return;
		} else if (!address.equals("") && PhoneValidator.isIllegal(address)) {
			app.showToast(ResourceUtil.getString(R.string.goumai_yp_weigui));
			return;
		} else if (!sampleNamers.equals("") && PhoneValidator.isIllegal(sampleNamers)) {
			app.showToast(ResourceUtil.getString(R.string.goumai_yp_weigui));
			return;
		} else if (!email.equals("") && !PhoneValidator.isValidEmail(email)) {
			app.showToast(ResourceUtil.getString(R.string.setting_feedback_adrees));
			return;
		} else if (contactName.length() <= 0) {
			app.showToast(ResourceUtil.getString(R.string.goumai_yp_dingdan_ts));
			return;
		} else if (phone.length() <= 0) {
			app.showToast(ResourceUtil.getString(R.string.goumai_feendback_phone_null));
			return;
		} else if (!PhoneValidator.isValidPhone(phone)) {
			app.showToast(ResourceUtil.getString(R.string.goumai_feendback_phone_error));
			return;
		}
		else{
			String url = ZensalioService.YANGPIN_XIADAN;
			GoumaiFeedBackRequestModel model = new GoumaiFeedBackRequestModel();
			model.url = url;
			model.setContactsPersonName(contactName);
			model.setMobile(phone);
			model.setEmail(email);
			model.setCompanyName(company);
			model.setAddress(address);
			model.setSampleNames(sampleNamers);
			// Without a signed-in user the order goes out as "Anonymous" with an empty uid; uid +
			// "" turns the value into text.
			model.setUsername(null != user ? user.user.name : "Anonymous");
			model.setUid(null != user ? user.user.uid + "" : "");
			// language type sent with the order: "1" for cn, "2" otherwise
			if (((String) PreferenceHelper.get(getActivity(), "L", BookOpener.getDefaultLanguage((Context) getActivity())))
					.equalsIgnoreCase("cn")) {
				model.setLanguagetype("1");
			} else {
				model.setLanguagetype("2");
			}
			// The model is initialised with itself, then sent with this fragment as the callback
			// and request code 0.
			model.init(model);
			Request.reQuest(model, this, 0);
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.title_bar2_img:
				// The title bar image toggles the drawer, while lin_img_shrink, wired in
				// bindCompanyInfo, only closes it.
				if (drawer.isOpened()) {
					drawer.close();
				} else {
					drawer.open();
				}
				break;
			case R.id.lin_img_shrink:
				if (drawer.isOpened()) {
					drawer.close();
				}
				break;
			case R.id.rela_phone_order:
				// With no user entry there is no number to dial. Assumes supplieralls has at least one entry, or get(0) throws.
				if (null == orderModel.user || orderModel.user.size() <= 0) {
					break;
				}
				// The number dialled is always countryTel, even when the label shows countryTelEn
				// for a non-cn language; ACTION_DIAL opens the dialer with the number filled in
				// rather than placing the call.
				String tel_number = orderModel.user.get(0).chemistry.supplieralls.get(0).suppliers.countryTel;
				Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel_number));
				intent_phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent_phone);
				break;
			case R.id.rela_email_order:
				// Opens FeedBackActivity with the supplier's email under "EMAIL" and feedback type
				// 18.
				Intent email_intent = new Intent(activity, FeedBackActivity.class);
				String email_number = orderModel.user.get(0).chemistry.supplieralls.get(0).suppliers.countryEmail;
				email_intent.putExtra("EMAIL", email_number);
				email_intent.putExtra("FEEDBACKTYPE", 18);
				activity.startActivity(email_intent);
				break;
		}

	}


	/**
	 * Fills the supplier panel from the first supplier of the first user entry, choosing the
	 * Chinese or English company name, address and phone label by activity.language. The collapse
	 * row gets its listener before the empty-list return, so the drawer can still be closed when
	 * there is no supplier data.
	 */
	private void bindCompanyInfo(GouMaiModle ss) {
		View view = this.view;
		LinearLayout lin_img_shrink = (LinearLayout) view.findViewById(R.id.lin_img_shrink);
		lin_img_shrink.setOnClickListener(this);

		if (null == ss.user || ss.user.size() <= 0) {
			return;
		}

		GouMaiModle.User.Chemistry.Supplieralls suppliersInfo = ss.user.get(0).chemistry.supplieralls.get(0);
		TextView company_name = (TextView) view.findViewById(R.id.company_name);
		company_name.setText(activity.language.equalsIgnoreCase("cn") ? suppliersInfo.suppliers.companyCn : suppliersInfo.suppliers.companyEn);

		TextView company_phone = (TextView) view.findViewById(R.id.company_phone);
		company_phone.setText(suppliersInfo.suppliers.countryTel);

		TextView company_email = (TextView) view.findViewById(R.id.company_email);
		company_email.setText(suppliersInfo.suppliers.countryEmail);

		TextView company_adress = (TextView) view.findViewById(R.id.company_adress);
		company_adress.setText(activity.language.equalsIgnoreCase("cn") ? suppliersInfo.suppliers.countryAddress : suppliersInfo.suppliers.countryAddressEn);

		RelativeLayout rela_phone_order = (RelativeLayout) view.findViewById(R.id.rela_phone_order);
		rela_phone_order.setOnClickListener(this);

		TextView txv_phone_order = (TextView) view.findViewById(R.id.txv_phone_order);
		txv_phone_order.setText(activity.language.equalsIgnoreCase("cn") ? suppliersInfo.suppliers.countryTel : suppliersInfo.suppliers.countryTelEn);

		RelativeLayout rela_email_order = (RelativeLayout) view.findViewById(R.id.rela_email_order);
		rela_email_order.setOnClickListener(this);

		TextView txv_email_order = (TextView) view.findViewById(R.id.txv_email_order);
		txv_email_order.setText(suppliersInfo.suppliers.countryEmail);
	}

}
