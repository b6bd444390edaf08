/*
 * Shows a drug's suppliers with a sliding drawer of company contact details and, in layouts that
 * contain it, a sample order form. onCreate takes the two models from the arguments. onViewCreated
 * inflates the form, prefills email and phone from UserManager, fills in company info and
 * subscribes the click handlers. onActivityCreated builds the list adapter from goumaiModel.user.
 * Submitting runs unsubscribeSubscriptions, which validates the form and posts the order, and
 * onOrderAnswered reads the reply and empties the form on success.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.LocaleUtil;
import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.SlidingDrawer;
import com.base.BaseListFragment;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.adapter.GouMaiDetailAdapter;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GouMaiDetailFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance; onCreate reads each one only if it is present.
     */
    private static final String goumaiModelKey = "goumaiModel";
    private static final String drugModelKey = "drugModel";

    @BindView(R.id.slidingdrawer) SlidingDrawer mSlidingDrawer;
    @BindView(R.id.title_bar2_img) ImageView mTitleBarImg;

    @BindView(R.id.company_name) TextView mCompanyName;
    @BindView(R.id.company_phone) TextView mCompanyPhone;
    @BindView(R.id.company_email) TextView mCompanyEmail;
    @BindView(R.id.company_adress) TextView mCompanyAddress;
    @BindView(R.id.rela_phone_order) RelativeLayout mPhoneOrder;
    @BindView(R.id.txv_phone_order) TextView mTvPhoneOrder;
    @BindView(R.id.rela_email_order) RelativeLayout mRlEmailOrder;
    @BindView(R.id.txv_email_order) TextView mTvEmailOrder;
    @BindView(R.id.lin_img_shrink) LinearLayout mImgShrink;
    @Nullable @BindView(R.id.stub_goumai_form) ViewStub mStubGoumaiForm;

    private GouMaiDetailAdapter detailAdapter;
    /**
     * Holder for the inflated order form; it stays null when the layout has no stub, and the
     * submit path checks for that before reading any field.
     */
    private GouMaiFormStubView formStubView;

    public static GouMaiDetailFragment newInstance(GouMaiModle goumaiModle, DrugModel drugModel) {
        Bundle bundle = new Bundle();
        GouMaiDetailFragment fragment = new GouMaiDetailFragment();
        bundle.putSerializable(goumaiModelKey, goumaiModle);
        bundle.putSerializable(drugModelKey, drugModel);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must be set: onActivityCreated and bindCompanyInfo read it without a null check, so the
     * goumaiModel argument is required in practice.
     */
    GouMaiModle goumaiModel;
    private DrugModel drugModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves the matching model field null instead of failing here.
        final Bundle sd = getArguments();
        if (sd.containsKey(goumaiModelKey)) {
            goumaiModel = (GouMaiModle) sd.getSerializable(goumaiModelKey);
        }
        if (sd.containsKey(drugModelKey)) {
            drugModel = (DrugModel) sd.getSerializable(drugModelKey);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets the supplier users and the drug, and its row clicks are routed to
        // onClick below.
        ArrayList<GouMaiModle.User> userList = goumaiModel.user;
        detailAdapter = new GouMaiDetailAdapter(activity, R.layout.activity_goumai_details_item, userList,drugModel);
        setListAdapter(detailAdapter);
        detailAdapter.setOnClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_goumai_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stub exists only in layouts that contain it, hence @Nullable. The form holder is
        // rebuilt for each new view, whose own stub can be inflated only once.
        if (null != mStubGoumaiForm) {
            View formView = mStubGoumaiForm.inflate();
            formStubView = new GouMaiFormStubView(formView);
        }
        // The drawer and its toggle image are made visible on every new view.
        mSlidingDrawer.setVisibility(View.VISIBLE);
        mTitleBarImg.setVisibility(View.VISIBLE);
        if (null != formStubView) {
            formStubView.mGoumaiEmailEdit.setText(UserManager.getInstance().getEmail());
            formStubView.mGoumaiPhoneEdit.setText(UserManager.getInstance().getPhone());
            /*采购订单点击订阅*/
            ViewClickObservables.clicks(formStubView.mGoumaiYangpinTijiao).subscribe(new GouMaiDetailSubscriber(this));
        }
        bindCompanyInfo(goumaiModel);
        // Each clickable view gets its own subscriber built around this fragment; the submit
        // subscriber is added only when the form exists.
        ViewClickObservables.clicks(mPhoneOrder).subscribe(new DialSupplierSubscriber(this));
        ViewClickObservables.clicks(mTitleBarImg).subscribe(new ToggleDrawerSubscriber(this));
        ViewClickObservables.clicks(mRlEmailOrder).subscribe(new FeedbackSubscriber(this));
        ViewClickObservables.clicks(mImgShrink).subscribe(new CloseDrawerSubscriber(this));
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The order is:
     * emoji in company, address or sample; empty contact person; empty phone; phone format; empty
     * email; email format. A form that passes is sent as a sample order. It does nothing without the
     * form.
     */
    final void unsubscribeSubscriptions() {
        if (null != formStubView) {
            UserModel user = UserManager.getInstance().getUser();
            //公司
            String company = formStubView.mGoumaiCompanyEdit.getText().toString().trim();
            //工商地址
            String address = formStubView.mGoumaiAddressEdit.getText().toString().trim();
            //联系人
            String contactperson = formStubView.mGoumaiContactPersonEdit.getText().toString().trim();
            //邮箱
            String email = formStubView.mGoumaiEmailEdit.getText().toString().trim();
            //样品
            String sample = formStubView.mGoumaiSampleEdit.getText().toString().trim();
            //手机号
            String phone = formStubView.mGoumaiPhoneEdit.getText().toString().trim();
            //判断有无特殊字符合法性
            boolean isCompany = StringUtils.containsEmoji(company);
            boolean isEmail = StringUtils.containsEmoji(address);
            boolean isSample = StringUtils.containsEmoji(sample);
            // Emoji are checked before any empty-field check; e.g. an emoji in the sample blocks
            // the order with that toast even when the contact person is also empty.
            if (isCompany || isEmail || isSample) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_yp_weigui));
                return;
            }
            if (TextUtils.isEmpty(contactperson)) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_yp_dingdan_ts));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_feendback_phone_null));
                return;
            }

            if (!StringUtils.isPhoneNumber(phone)) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.setting_feedback_phone));
                return;
            }

            if (TextUtils.isEmpty(email)) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_feendback_email_null));
                return;
            }

            if (!StringUtils.isEmail(email)) {
                AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.setting_feedback_adrees));
                return;
            }

            // With no logged-in user, both username and uid are sent as empty strings.
            String contact = "";
            if (user != null) {
                contact = user.user.name;
            }

            // The saved locale code is compared ignoring case, so both CN and cn count as Chinese.
            boolean isCn = LocaleUtil.getSavedLocaleCode(activity).equalsIgnoreCase("cn");
            Map<String, String> order = new HashMap<>();
            order.put("contactsPersonName", contactperson);
            order.put("mobile", phone);
            order.put("email", email);
            order.put("companyName", company);
            order.put("address", address);
            order.put("sampleNames", sample);
            order.put("username", contact);
            order.put("uid", user != null ? user.user.uid + "" : "");
            // language type sent with the order: "1" for cn, "2" otherwise
            order.put("languagetype", isCn ? "1" : "2");
            // The whole field map goes out in one request; the reply string is passed to
            // onOrderAnswered, and any stream error shows the submit-failure toast.
            addSubscription(ZensalioService.INSTANCE.getDrugDataApi().placeSampleOrder(com.zensalio.drug.framework.ZensalioService.YANGPIN_XIADAN, order)
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(this::onOrderAnswered, e -> AppToast.INSTANCE.showLoginMessage(activity,
                            UiThreadUtils.getString(R.string.feedback_submit_fail))));
        }
    }

    /** isOk "true": the order was taken and the form is emptied; "false": it was refused. */
    private void onOrderAnswered(String answer) {
        // A reply that is not JSON or has no isOk ends in the catch with the failure toast; any
        // isOk value other than true or false shows nothing and keeps the form. formStubView is
        // set whenever a request could have been sent.
        try {
            switch (new JSONObject(answer).getString("isOk")) {
                case "true":
                    AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_feedback_submit_success));
                    formStubView.mGoumaiSampleEdit.setText("");
                    formStubView.mGoumaiEmailEdit.setText("");
                    formStubView.mGoumaiPhoneEdit.setText("");
                    formStubView.mGoumaiCompanyEdit.setText("");
                    formStubView.mGoumaiContactPersonEdit.setText("");
                    formStubView.mGoumaiAddressEdit.setText("");
                    break;
                case "false":
                    AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.goumai_yp_tijiao_error));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppToast.INSTANCE.showLoginMessage(activity, UiThreadUtils.getString(R.string.feedback_submit_fail));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the row's shrink control is handled. Its view carries a Boolean tag, where a
        // missing value counts as false, and an Integer tag; a true Boolean negates the position
        // passed to toggleItems, so position 3 becomes -3, and the list is then redrawn.
        switch (v.getId()) {
            case R.id.rela_detail_shrink:
                Object o = v.getTag(R.id.c);
                final boolean isOpened = null == o ? false : (Boolean) o;
                Integer position = (Integer) v.getTag(R.id.p);
                detailAdapter.toggleItems(isOpened ? -position : position);
                detailAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A null or empty user list returns early and leaves the views as they were. Otherwise only
     * the first user's first supplier entry is shown, with the locale choosing the Chinese or
     * English name, address and order phone; the phone and email fields don't depend on the
     * locale.
     */
    private void bindCompanyInfo(GouMaiModle goumaiModel) {
        ArrayList<GouMaiModle.User> user = goumaiModel.user;
        if (null == user || user.size() <= 0) return;
        GouMaiModle.User.Chemistry.Supplieralls chemistryInfo = user.get(0).chemistry.supplieralls.get(0);
        boolean isCn = LocaleUtil.isChineseLocale(activity);
        mCompanyName.setText(isCn ? chemistryInfo.suppliers.companyCn : chemistryInfo.suppliers.companyEn);
        mCompanyPhone.setText(chemistryInfo.suppliers.countryTel);
        mCompanyEmail.setText(chemistryInfo.suppliers.countryEmail);
        mCompanyAddress.setText(isCn ? chemistryInfo.suppliers.countryAddress : chemistryInfo.suppliers.countryAddressEn);
        mTvPhoneOrder.setText(isCn ? chemistryInfo.suppliers.countryTel : chemistryInfo.suppliers.countryTelEn);
        mTvEmailOrder.setText(chemistryInfo.suppliers.countryEmail);
    }

    /**
     * Holds the views of the inflated order form, bound by ButterKnife to the form's own root
     * rather than the fragment's view.
     */
    class GouMaiFormStubView {
        @BindView(R.id.goumai_company_edit) EditText mGoumaiCompanyEdit;
        @BindView(R.id.goumai_contact_pherson_edit) EditText mGoumaiContactPersonEdit;
        @BindView(R.id.goumai_phone_edit) EditText mGoumaiPhoneEdit;
        @BindView(R.id.goumai_email_edit) EditText mGoumaiEmailEdit;
        @BindView(R.id.goumai_adress_edit) EditText mGoumaiAddressEdit;
        @BindView(R.id.goumai_sample_edit) EditText mGoumaiSampleEdit;
        @BindView(R.id.goumai_yangpin_tijiao) TextView mGoumaiYangpinTijiao;

        GouMaiFormStubView(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
