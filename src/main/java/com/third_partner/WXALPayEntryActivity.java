package com.third_partner;

import com.android.common.util.ResourceUtil;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.thirdloginshare.pay.callback.AliPayCallback;
import com.android.thirdloginshare.pay.callback.WeixinPayCallback;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.AliPayResult;
import com.zensalio.drug.model.AliPayResultS;

/**
 * 支付页面基类: shows content_layout (app bar and fragment container) and takes the answers of
 * Alipay and WeChat for the orders its fragments start.
 */
public class WXALPayEntryActivity extends BaseActivity implements AliPayCallback, WeixinPayCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout);
    }

    /**
     * Called on Alipay's worker thread with the SDK's raw answer; the toasts and the refresh run
     * on the UI thread.
     */
    @Override
    public void payResult(String payResult) {
        runOnUiThread(() -> handlePayResult(payResult));
    }

    void handlePayResult(String payResult) {
        AliPayResult aliPayResult = new AliPayResult(payResult);
        String resultStatus = aliPayResult.getResultStatus();
        String resultContent = aliPayResult.getResult();
        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
		if (TextUtils.equals(resultStatus, "9000")) {
            ResourceUtil.showToast("支付成功");
            AliPayResultS aliPayResultS = new AliPayResultS(resultContent);
            String result = aliPayResultS.getResult();
            // 更新积分: the refreshed user goes to UserManager, which tells the screens
            addSubscription(mApi.bookzfbbusiness(UserManager.getInstance().getUid(), result)
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(this::onIntegralRefreshed, error -> ResourceUtil.showToast("更新积分失败")));
		} else {
			// 判断resultStatus 为非"9000"则代表可能支付失败
			// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
			if (TextUtils.equals(resultStatus, "8000")) {
                ResourceUtil.showToast("支付结果确认中");
			} else {
				// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                ResourceUtil.showToast("支付失败");

            }
		}

    }

    /**
     * 更新用户信息
     */
    private void onIntegralRefreshed(UserModel parser) {
        if (parser != null) {
            UserManager.getInstance().updateUserIntegralInfo(WXALPayEntryActivity.this, parser);
        }
    }

    /** WeChat is not installed or can't pay. */
    @Override
    public void notSupport() {
        ResourceUtil.showToast(getString(R.string.pay_is_unable));
    }
}
