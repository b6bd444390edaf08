/*
 * Recharge screen where the user picks a price and a payment method, then pays with WeChat Pay or
 * Alipay. The type argument chooses the mode: DIALOG_TYPE builds the views inside a bottom dialog
 * in onCreateDialog, while any other value inflates them as normal content in createContentView
 * and wires them in onViewCreated. initViews fills the balance text, price grid and payment list.
 * The item click listeners write priceIndex, paymentIndex and payment back onto this fragment. The
 * fragment is registered on EventBus and redraws the balance when a DefaultCodedEvent arrives. The
 * payWith methods cast the host activity to the SDK callback types, so the host must implement
 * them.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.LocaleUtil;
import com.zensalio.drug.widget.InnerGridView;
import com.android.customviews.listview.InnerListView;
import com.android.thirdloginshare.pay.util.AlipayUtil;
import com.android.thirdloginshare.pay.util.WxpayUtil;
import com.base.BaseDialogFragment;
import com.bean.Payment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.android.thirdloginshare.pay.util.PayRequestFactory;
import com.android.thirdloginshare.pay.callback.AliPayCallback;
import com.android.thirdloginshare.pay.callback.WeixinPayCallback;
import com.zensalio.api.model.AliPayInfo;
import com.zensalio.api.model.Product;
import com.zensalio.api.model.UserModel;
import com.zensalio.api.model.WeixinPayInfo;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.bean_exchange.adapter.PaymentTermsAdapter;
import com.zensalio.drug.ui.bean_exchange.adapter.PricesAdapter;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDBeanExchangeFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener{
    private static final String TAG = "YDBeanExchangeFragment";

    /**
     * 展示的方式
     * <p>
     * 0:内容区域
     * 2048:dialog
     */
    private static final String TYPE_KEY = "YDBEANEXCHANGEFRAGMENT_TYPE";

    /**
     * Any type other than this value takes the content path.
     */
    private static final int DIALOG_TYPE = 0x0800;

    /**
     * Read from the arguments in onCreate; 0 when the key is missing.
     */
    int type = 0;
    /**
     * Package-private because PricesItemClickListener writes this index when a price cell is
     * tapped.
     */
    int priceIndex = 0;
    /**
     * Package-private because PaymentTermsItemClickListener writes this index; 0 selects the first
     * method, WeChat Pay, until a row is tapped.
     */
    int paymentIndex = 0;

    private UserModel user;

    private TextView balanceText;
    private Button payButton;
    private TextView policyText;

    /**
     * Taken from the user in onCreate and stays null when UserManager returns no user; showPrice
     * indexes it with priceIndex.
     */
    List<Product> products;
    /**
     * Current payment method, set first in initPaymentList and replaced by
     * PaymentTermsItemClickListener on each tap.
     */
    Payment payment;

    public static YDBeanExchangeFragment newInstance(final int type) {
        Bundle args = new Bundle();
        YDBeanExchangeFragment result = new YDBeanExchangeFragment();
        args.putInt(TYPE_KEY, type);
        result.setArguments(args);
        return result;
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the key, type keeps its default of 0 and the fragment uses the content layout.
        if (getArguments().containsKey(TYPE_KEY)) {
            type = getArguments().getInt(TYPE_KEY);
        }

        // The user is cached here for the product list; showBalance reads it again later.
        user = UserManager.getInstance().getUser();

        if (user != null) {
            products = user.user.product;
        }
    }


    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Dialog mode returns no content view because onCreateDialog inflates the same layout
        // itself.
        return type == DIALOG_TYPE ? null : inflater.inflate(com.zensalio.drug.R.layout.recharge_when_money_not_enough, container, false);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // In dialog mode the views are already wired in onCreateDialog, so only the base handling
        // runs; content mode wires the inflated view here.
        if (type == DIALOG_TYPE) {
            super.onViewCreated(view, savedInstanceState);
        } else {
            initViews(view);
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs payButton and policyText to be set already, which initViews does earlier on either
        // path.
        ViewClickObservables.clicks(payButton).subscribe(new PayRequestSubscriber(this));
        ViewClickObservables.clicks(policyText).subscribe(new BeanExchangeTipsSubscriber(this));
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void onStart() {
        super.onStart();

        // Only dialog mode resizes the window: full width and screen height * 4 / 5, e.g. 2000 px
        // gives 1600 px.
        if (type == DIALOG_TYPE) {
            Dialog dialog = getDialog();

            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ScreenUtil.getScreenHeight(activity) * 4 / 5;
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(width, height);
                }
            }
        }
    }

    @NonNull
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = null;

        if (type == DIALOG_TYPE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), com.zensalio.drug.R.style.BottomDialog);
            // Inflated with a null root because the builder attaches it through setView.
            View contentView = activity.getLayoutInflater().inflate(com.zensalio.drug.R.layout.recharge_when_money_not_enough, null);

            initViews(contentView);

            builder.setView(contentView);
            result = builder.create();
            Window window = result.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Gravity BOTTOM pins the dialog to the bottom edge of the screen.
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);

        } else {
            // Content mode keeps the base class dialog unchanged.
            result = super.onCreateDialog(savedInstanceState);
        }
        // Applies to both modes, so a touch outside the dialog cancels it.
        result.setCanceledOnTouchOutside(true);
        return result;
    }

    /**
     * Looks up all views first, then fills them; showPrice in initPriceList needs payButton
     * already set.
     */
    private void initViews(View rootView) {
        balanceText = ButterKnife.findById(rootView, com.zensalio.drug.R.id.tv_recharge_current_money);
        InnerGridView gridView = ButterKnife.findById(rootView, com.zensalio.drug.R.id.gv_recharge_price);
        InnerListView listView = ButterKnife.findById(rootView, com.zensalio.drug.R.id.lv_recharge_payment_terms);
        policyText = ButterKnife.findById(rootView, com.zensalio.drug.R.id.tv_recharge_policy);
        payButton = ButterKnife.findById(rootView, com.zensalio.drug.R.id.btn_recharge_sure);

        //对于书名高亮
        highlightBookTitle(policyText);
        //余额显示
        showBalance(balanceText);
        //初始化金额展示
        initPriceList(gridView);
        //初始化支付方式
        initPaymentList(listView);
    }

    /**
     * Colors the text between the first 《 and the first 》, brackets excluded: in "Read 《Terms》"
     * the span runs from index 6 to 11, so only "Terms" is colored. The text must contain both
     * brackets in that order, or setSpan gets an invalid range.
     */
    private void highlightBookTitle(TextView policyText) {
        String temp = policyText.getText().toString();
        SpannableString policy = new SpannableString(policyText.getText().toString());
        policy.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8b3b")), temp.indexOf("《")+1, temp.indexOf("》"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        policyText.setText(policy);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void initPaymentList(InnerListView listView) {

        ArrayList<Payment> paymentList = new ArrayList<Payment>();
        // WeChat Pay is added at index 0 and Alipay at index 1; paymentIndex and the click
        // listener rely on this order.
        paymentList.add(new Payment(com.zensalio.drug.R.mipmap.alipay_weixin, com.zensalio.drug.R.mipmap.alipay_weixin_default, activity.getString(com.zensalio.drug.R.string.weixin_method)));
        paymentList.add(new Payment(com.zensalio.drug.R.mipmap.alipay_zhifubao, com.zensalio.drug.R.mipmap.alipay_zhifubao_default, activity.getString(com.zensalio.drug.R.string.alipay_method)));

        PaymentTermsAdapter adapter = new PaymentTermsAdapter(activity, paymentList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(PaymentTermsItemClickListener.create(this, adapter, paymentList));
        // Uses the current paymentIndex, 0 the first time, so payment is set before any row is
        // tapped.
        payment = paymentList.get(paymentIndex);
    }

    /**
     * 初始化金额列表
     *
     * @param gridView
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void initPriceList(InnerGridView gridView) {

        // The adapter gets a copy of products, while showPrice still reads the fragment's own
        // list; both keep the same order, so grid positions match.
        PricesAdapter pricesAdapter = new PricesAdapter(activity, new ArrayList<Product>(products));
        gridView.setAdapter(pricesAdapter);

        // Sets the button text for the current priceIndex before any cell is tapped.
        showPrice(priceIndex);

        gridView.setOnItemClickListener(PricesItemClickListener.create(this, pricesAdapter));
    }


    /**
     * 展示当前余额
     *
     * @param balanceText
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void showBalance(TextView balanceText) {
        // The user is fetched again on each call, so the EventBus refresh shows the latest
        // balance.
        user = UserManager.getInstance().getUser();

        String balanceContent = new StringBuilder(
                ((String.format(getString(com.zensalio.drug.R.string.current_balance_seeds), user.user.newIntegral))))
                .toString();
        SpannableString ss = new SpannableString(balanceContent);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));

        // An empty saved code or "cn" colors from index 7 up to two characters before the end, and
        // "en" colors from index 20 up to five before the end. The offsets fit the fixed text
        // around the number; with a 14-character Chinese string the span covers indices 7 to 11.
        // Any other locale gets no highlight.
        String localeCode = LocaleUtil.getSavedLocaleCode(activity);
        if (TextUtils.isEmpty(localeCode) || "cn".equalsIgnoreCase(localeCode)) {
            ss.setSpan(foregroundColorSpan, 7, balanceContent.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if ("en".equalsIgnoreCase(localeCode)) {
            ss.setSpan(foregroundColorSpan, 20, balanceContent.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        balanceText.setText(ss);
    }



    @SuppressWarnings("checkstyle:MagicNumber")
    void showPrice(int position) {

        String string;
        if (products.get(position).price.contains(".")) {
            int index = products.get(position).price.indexOf(".");
            string = String.format(getResources().getString(com.zensalio.drug.R.string.confirm_prepaid_phone), products.get(position).price.substring(0, index));
        } else {
            string = String.format(getResources().getString(com.zensalio.drug.R.string.confirm_prepaid_phone), products.get(position).price);
        }
        payButton.setText(string);
    }


    /**
     * Logs the purchase, builds a WeChat PayReq from payInfo and starts the payment; the result
     * goes to the host activity's callback.
     */
    void payWithWeixin(WeixinPayInfo payInfo) {
        AnalyticsUtil.logWechatPurchase(activity);
        PayReq req = PayRequestFactory.createPayReq(payInfo);
        // 发起微信支付请求
        WxpayUtil payUtil = new WxpayUtil(activity);
        // The hosting activity must implement WeixinPayCallback, or this cast throws ClassCastException.
        payUtil.pay(req, (WeixinPayCallback) activity);
    }

    /**
     * The analytics event is logged before payInfo is checked, so it is recorded even when no
     * payment starts.
     */
    void payWithAlipay(AliPayInfo payInfo) {
        AnalyticsUtil.logAlipayPurchase(activity);
        if (payInfo != null) {
            // Both strings must be non-empty; otherwise the method returns without starting
            // Alipay.
            if (!TextUtils.isEmpty(payInfo.user.booksuppliers) && !TextUtils.isEmpty(payInfo.user.rasBooksuppliers)) {
                // The regex "\\\\" matches one backslash, so every backslash is removed, e.g. a\/b
                // becomes a/b.
                String booksuppliers = payInfo.user.booksuppliers.replaceAll("\\\\", "");
                // The hosting activity must implement AliPayCallback, or this cast throws
                // ClassCastException.
                AlipayUtil.pay2(activity, booksuppliers, payInfo.user.rasBooksuppliers, (AliPayCallback) activity);
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pay button is enabled only while the watched checkbox is checked.
        payButton.setEnabled(isChecked);
    }

    /**
     * Always creates the fragment in dialog mode, reuses an instance found under TAG, and adds it
     * only while the activity is not finishing and the instance is not added yet.
     */
    public static YDBeanExchangeFragment show(AppCompatActivity activity) {
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        YDBeanExchangeFragment rechargeFragment = (YDBeanExchangeFragment) fragmentManager.findFragmentByTag(TAG);
        if (rechargeFragment == null) {
            rechargeFragment = YDBeanExchangeFragment.newInstance(DIALOG_TYPE);
        }
        if (!activity.isFinishing() && rechargeFragment != null
                && !rechargeFragment.isAdded()) {
            fragmentManager.beginTransaction().add(rechargeFragment, TAG).commitAllowingStateLoss();
        }
        return rechargeFragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this fragment on EventBus, so onEvent
        // receives events.
        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        // Redraws the balance only while the base class's contentView is non-null.
        if (contentView != null) {
            showBalance(balanceText);
        }
    }
}
