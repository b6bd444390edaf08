/*
 * Recharge dialog that lists the user's products and the available pay types as single-choice tag
 * rows and shows the chosen price and pay type. The pay button requests an order from the Alipay
 * or WeChat endpoint for the chosen pair. A successful reply goes to the matching SDK through the
 * host, which must be a WXALPayEntryActivity. The type argument picks how the dialog is presented:
 * 17 builds a bottom sheet with a close button in onCreateDialog, and any other value uses the
 * ordinary fragment view. User-change events rebuild the views.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.PhoneManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.AliPayInfo;
import com.zensalio.drug.model.PayType;
import com.zensalio.api.model.Product;
import com.zensalio.api.model.UserModel;
import com.zensalio.api.model.WeixinPayInfo;
import com.zensalio.drug.netrequest.BeanPayRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.BookUtil;
import com.zensalio.drug.util.AnalyticsUtil;
import com.android.thirdloginshare.pay.util.AlipayUtil;
import com.android.thirdloginshare.pay.util.PayRequestFactory;
import com.zensalio.util.Utility;
import com.zensalio.drug.widget.FlowLayout.FlowAdapter;
import com.zensalio.drug.widget.FlowLayout.TagFlowLayout;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeTipsFragment;
import com.zensalio.drug.wxapi.WXALPayEntryActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;
import com.androidquery.AQuery;

public class BeanExchangeFragment extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventManager.EventListener {
    private TextView payTypeText;
    private TextView priceText;
    private UserModel userModel;
    private List<Product> products;
    /**
     * Null when the user has no products or has cleared the selection. The pay click checks it
     * before ordering.
     */
    private Product selectedProduct;
    private ImageView closeButton;
    /**
     * Used in three ways: as the preselected index for both tag rows, as the request code of the
     * pay request, and as the type value that selects the charge title.
     */
    public static final int PAY = 0;
    Button payButton;
    private TagFlowLayout payTypeLayout;

    /**
     * Read from the arguments. A value of 17 means bottom-sheet mode, and 0 shows the charge title
     * instead of the exchange title.
     */
    private int type = 0;
    TagFlowLayout flowLayout;
    private PayType[] payTypes = PayType.getPayTyps();
    /**
     * Depends on payTypes being declared above it. It is set to null when the user deselects every
     * pay type.
     */
    private PayType selectedPayType = payTypes[0];


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must not be null here. If the "type" key is missing, getInt returns 0.
        type = getArguments().getInt("type");

        userModel = UserManager.getInstance().getUser();
        products = userModel.user.product;
        if (products != null && products.size() > 0) {
            // The first product is preselected, which matches the adapter selection made in
            // setupSelectors.
            selectedProduct = products.get(PAY);
        }
        EventManager.getInstance().register("EVENT_USER_CHANGE", this);
    }

    /**
     * Returning null for type 17 makes BaseDialogFragment fall back to the default view, because
     * that mode puts its layout into the dialog instead.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // type 17 shows the content inside a bottom dialog built in onCreateDialog
        return type == 17 ? null : inflater.inflate(R.layout.recharge_when_money_not_enough, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // In bottom-sheet mode the views were already wired in onCreateDialog, so only the base
        // hook runs here.
        if (type == 17) {
            super.onViewCreated(view, savedInstanceState);
        } else {
            initViews(view);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom-sheet mode gives the dialog its own inflated layout, pinned to the bottom at full
        // width and four fifths of the screen height. For example, a screen 2000 pixels tall gives
        // 2000 * 4 / 5 = 1600.
        if (type == 17) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
            View view = getActivity().getLayoutInflater().inflate(R.layout.recharge_when_money_not_enough, null);

            initViews(view);
            builder.setView(view);
            dialog = builder.create();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.getScreenHeight((Context) activity) * 4 / 5;
            dialogWindow.setAttributes(lp);
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        // Applies in both modes: tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Rebinds every view and listener under the given root. It runs from onCreateDialog or from
     * onViewCreated depending on type, and again on user-change events, so it must be safe to run
     * more than once.
     */
    public void initViews(View view) {
        AQuery viewFinder = new AQuery(activity, view);
        flowLayout = (TagFlowLayout) viewFinder.id(R.id.id_flowlayout).getView();
        payTypeLayout = (TagFlowLayout) viewFinder.id(R.id.recycler).getView();

        TextView tvTitle = viewFinder.id(R.id.tv_title).getTextView();
        TextView tvContent = viewFinder.id(R.id.tv_content).getTextView();

        payTypeText = viewFinder.id(R.id.tv_des_title).getTextView();
        priceText = viewFinder.id(R.id.tv_des_content).getTextView();

        // A type equal to PAY (0) shows the charge title. Any other type, including 17, shows the
        // remaining-exchange title.
        tvTitle.setText(type == PAY ? ResourceUtil.getString(R.string.bookshelf_welcom_charge) : ResourceUtil.getString(R.string.book_detail_remain_exchange));
        // Shows the balance followed by its unit. For example, a newIntegral of 120 gives "120 "
        // followed by whatever unit text BookUtil returns for "120".
        tvContent.setText(userModel.user.newIntegral + " " + BookUtil.getPriceUnit("" + userModel.user.newIntegral));

        closeButton = viewFinder.id(R.id.img_pay_popu_close).getImageView();
        if(type == 17){
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
        }else {
            closeButton.setVisibility(View.GONE);
        }


        payButton = viewFinder.id(R.id.pay).clicked(this).getButton();

        setupSelectors();

        CheckBox checkBox = viewFinder.id(R.id.checkBox).getCheckBox();
        checkBox.setOnCheckedChangeListener(this);
        String title = ResourceUtil.getString(R.string.drug_policy_title);
        // "<<%s>>"
        viewFinder.id(R.id.tips).text(Html.fromHtml("&lt;&lt;<font size=\"5\" color=\"red\">" + title + "</font>&gt;&gt;")).clicked(this);
        String tipsText = ResourceUtil.getString(R.string.book_detail_tips);
        // Spaces are stripped from the configured phone number. If nothing is left, the default
        // number string goes into the tips format instead.
        String phone = PhoneManager.INSTANCE.getBeanPhone().replaceAll(" ", "");
        String phoneText = ResourceUtil.getString(R.string.number_default);
        tipsText = String.format(tipsText, TextUtils.isEmpty(phone) ? phoneText : phone);
        viewFinder.id(R.id.exchange_tips).text(tipsText);
    }

    /**
     * Binds both tag rows with their first entry selected and shows the matching price and pay
     * type text. The select listeners then keep selectedProduct and selectedPayType in step with
     * later taps.
     */
    private void setupSelectors() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FlowAdapter<Product> adapter = new ProductFlowAdapter(activity, products, inflater);
        flowLayout.setAdapter(adapter);
        adapter.setSelectedPositions(PAY);
        flowLayout.setOnSelectListener(selectedPositions -> onProductsSelected(selectedPositions));

        if (selectedProduct != null) {
            priceText.setText(selectedProduct.price + " " + ResourceUtil.getString(R.string.book_detail_yuan));
        }

        FlowAdapter<PayType> adapter1 = new PayTypeAdapter(payTypes, inflater);
        payTypeLayout.setAdapter(adapter1);
        adapter1.setSelectedPositions(PAY);

        payTypeLayout.setOnSelectListener(selectedPositions -> onPayTypesSelected(selectedPositions));

        payTypeText.setText(selectedPayType.payType);
    }

    /**
     * The set should hold at most one position; if it holds more, the last one iterated wins. For
     * example, selecting position 2 sets selectedProduct to products.get(2) and shows its price
     * followed by the yuan string. An empty set clears both the selection and the text.
     */
    private void onProductsSelected(Set selectedPositions) {
        StringBuilder builder = new StringBuilder();
        if (selectedPositions.size() > 0) {
            Iterator iterator = selectedPositions.iterator();
            while (iterator.hasNext()) {
                int position = (Integer) iterator.next();
                selectedProduct = products.get(position);
            }
            builder.append(selectedProduct.price + " ").append(ResourceUtil.getString(R.string.book_detail_yuan));
            priceText.setText(builder.toString());
        } else {
            selectedProduct = null;
            priceText.setText("");
        }
    }

    /**
     * Follows the same rule as products: the last iterated position indexes payTypes. An empty set
     * nulls selectedPayType, so the pay click then reports the missing choice.
     */
    private void onPayTypesSelected(Set selectedPositions) {
        StringBuilder builder = new StringBuilder();
        if (selectedPositions.size() > 0) {
            Iterator iterator = selectedPositions.iterator();
            while (iterator.hasNext()) {
                int position = (Integer) iterator.next();
                selectedPayType = payTypes[position];
            }
            builder.append(selectedPayType.payType);
            payTypeText.setText(builder.toString());
        } else {
            selectedPayType = null;
            payTypeText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // Ordering needs both a product and a pay type. Otherwise one of three toasts says
                // whether the product, the pay type or both are missing.
                if (selectedProduct != null && selectedPayType != null) {
                    String payUrl = null;

                    // PayType.position picks the endpoint: 0 is Alipay and 1 is WeChat. Any other
                    // value leaves payUrl null.
                    switch (selectedPayType.position) {
                        case 0:
                            payUrl = Setting.getAliPayUrl();
                            break;
                        case 1:
                            payUrl = Setting.getWeixinPayUrl();
                            break;
                    }

                    // Sends the product id, the session name and the uid as a string. The reply
                    // comes back to onSuccess under request code PAY.
                    Request.reQuest(new BeanPayRequestModel(payUrl, selectedProduct.productId, userModel.session_name, "" + userModel.user.uid), this, PAY);
                } else {
                    if (selectedProduct == null && selectedPayType == null) {
                        ResourceUtil.showToast(ResourceUtil.getString(R.string.bookshelf_payment_and_change));
                    } else if (selectedProduct == null) {
                        ResourceUtil.showToast(ResourceUtil.getString(R.string.bookshelf_payment_change));
                    } else {
                        ResourceUtil.showToast(ResourceUtil.getString(R.string.bookshelf_change_payment));
                    }
                }
                break;
            case R.id.tips:
                BeanExchangeTipsFragment.show(this.activity);
                break;
            case R.id.img_pay_popu_close:
                dismiss();
                break;

        }


    }

    /**
     * Tracks the purchase, parses the order reply as WeixinPayInfo, builds a WeChat PayReq from it
     * and sends it through the api field of the host WXALPayEntryActivity.
     */
    private void startWeixinPay(String json) {
        AnalyticsTracker.trackWeixinPay(activity);
        AnalyticsUtil.logWechatPurchase((Context) activity);
        WeixinPayInfo info = JsonParserUtil.fromJson(json, WeixinPayInfo.class);
        PayReq request = PayRequestFactory.createPayReq(info);
        ((WXALPayEntryActivity) activity).api.sendReq(request);

    }

    /**
     * Backslashes are removed from the signed order string, so "a\/b" becomes "a/b". The cleaned
     * string goes to AlipayUtil.pay2 together with rasBooksuppliers and the host cast to
     * WXALPayEntryActivity.
     */
    public void startAliPay(String json) {
        AnalyticsTracker.trackAliPay(activity);
        AnalyticsUtil.logAlipayPurchase(activity);
        AliPayInfo info = JsonParserUtil.fromJson(json, AliPayInfo.class);
        String sign = info.user.booksuppliers.replaceAll("\\\\", "");
        AlipayUtil.pay2(activity, sign, info.user.rasBooksuppliers, (WXALPayEntryActivity) activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        switch (requestCode) {
            case PAY:
                String result = responseInfo.result;
                if (result != null) {
                    // Utility.isLoginSuccess decides whether the reply is a usable order. The SDK
                    // is chosen from selectedPayType as it stands now, not as it stood when the
                    // request was sent.
                    boolean flag = Utility.isLoginSuccess(result);
                    if (flag) {
                        switch (selectedPayType.position) {
                            case 0:
                                startAliPay(result);
                                break;
                            case 1:
                                startWeixinPay(result);
                                break;
                        }
                    } else {
                        try {
                            // When the reply is not usable, a "user" value of "905" shows the
                            // other_is_login toast. Any other value shows nothing, and JSON errors
                            // are swallowed.
                            JSONObject object = new JSONObject(result);
                            if (object.has("user")) {
                                String value = object.getString("user");
                                if ("905".equals(value)) {
                                    ResourceUtil.showToast(ResourceUtil.getString(R.string.other_is_login));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Bottom-sheet mode closes after any non-null reply, whether or not a payment
                    // was started.
                    if (type == 17) {
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pay button stays enabled only while the checkbox is checked.
        payButton.setEnabled(isChecked);
    }

    @Override
    public void notify(String action, Object sender, Object data) {
        // In bottom-sheet mode the inherited view field stays null, because createView gives null
        // and the default Fragment onCreateView also returns null. So a user change only refreshes
        // the ordinary layout.
        if (view != null) {
            initViews(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_USER_CHANGE", this);
    }
}
