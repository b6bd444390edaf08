/*
 * Handles payment results from two channels and then refreshes the user's points on the server.
 * The Alipay result string reaches payResult, and only status "9000" sends a refresh request
 * tagged ALIUPDATE. A WeChat result is read in onResume from the static Constants.baseResp, and a
 * successful PayResp sends its prepayId with tag WEIXINUPDATE. Both server replies reach
 * onSuccess, which stores the returned user, opens the book passed in the intent and posts a
 * user-change event. onCreate must run first because it loads userModel and book, which the later
 * steps use.
 */
package com.zensalio.drug.wxapi;

import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.android.thirdloginshare.config.AppConfig;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Constants;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.AliPayResult;
import com.zensalio.drug.model.AliPayResultS;
import com.zensalio.drug.model.Book;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.ui.activity.CenterTitleActivity;
import com.zensalio.util.Utility;
import com.zensalio.drug.util.BookUtil;
import com.android.thirdloginshare.pay.callback.AliPayCallback;

/**
 * 微信支付回调
 *
 */
public class WXALPayEntryActivity extends CenterTitleActivity implements AliPayCallback {
	/**
	 * Request tags passed to ApiRequest and switched on in onSuccess and onFailure; both tags are
	 * handled identically there.
	 */
	private static final int WEIXINUPDATE = 0, ALIUPDATE = 1;
    /** 用户信息 */
    private UserModel userModel;
    public IWXAPI api;
    /**
     * Snapshot of the shared WeChat response, taken on each onResume.
     */
    public BaseResp resp;
    /** 用户试图能查看的书籍*/
    public Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = UserManager.getInstance().getUser();
        // Book to open after a successful refresh; it is null when the intent has no "book" extra.
        book = (Book) getIntent().getSerializableExtra("book");
        api = WXAPIFactory.createWXAPI(this, AppConfig.getInstance().getWechatAppId());
        api.registerApp(AppConfig.getInstance().getWechatAppId());
    }

    @Override
    public void payResult(String payResult) {
        AliPayResult aliPayResult = new AliPayResult(payResult);
        // Only "9000" leads to a server refresh; "8000" (pending) and every other status only show
        // a toast.
        String resultStatus = aliPayResult.getResultStatus();
        String resultContent = aliPayResult.getResult();
        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
		if (TextUtils.equals(resultStatus, "9000")) {
            ResourceUtil.showToast("支付成功");
            AliPayResultS aliPayResultS = new AliPayResultS(resultContent);
            String result = aliPayResultS.getResult();
            // The uid becomes a string by joining it to ""; the inner result parsed from the
            // content is sent as the payment proof.
            ApiRequest.aLiIntegralRefresh("" + userModel.user.uid, result, ALIUPDATE, this);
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

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int tag) {
        super.onSuccess(responseInfo, tag);
        // Tags other than the two refresh tags are left to the superclass alone.
        switch (tag) {
            case WEIXINUPDATE:
            case ALIUPDATE:
                OPreateResult(responseInfo.result);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int tag) {
        super.onFailure(error, msg, tag);
        switch (tag) {
            case WEIXINUPDATE:
            case ALIUPDATE:
                ResourceUtil.showToast("更新积分失败");
                break;
        }
    }

    /**
     * 更新用户信息
     *
     * @param result
     */
    private void OPreateResult(String result) {
        // A reply that isSuccess rejects is ignored with no toast; the stored user is updated
        // before the event so listeners receive the refreshed model.
        if (Utility.isLoginSuccess(result)) {
            UserModel parser = JsonParserUtil.parse(result, UserModel.class);
            userModel = UserManager.getInstance().updateUserPayInfo(WXALPayEntryActivity.this, parser);
            BookUtil.openBook(WXALPayEntryActivity.this, book);
            EventManager.getInstance().post("EVENT_USER_CHANGE", WXALPayEntryActivity.this, userModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resp = Constants.baseResp;
        // Proceeds only for a response of type 5 with errCode 0; failed or cancelled responses are
        // dropped silently.
        if (resp != null && resp.getType() == 5 && resp.errCode == 0) {
            if (resp instanceof PayResp) {
                String prepayId = ((PayResp) resp).prepayId;
                ApiRequest.weiXinIntegralRefresh("" + userModel.user.uid, prepayId, WEIXINUPDATE, this);

            } else {
                // A successful response that is not a PayResp shows its errStr and code in a
                // dialog instead of refreshing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_tip);
                builder.setMessage(getString(R.string.pay_result_callback_msg, resp.errStr
                        + ";code=" + String.valueOf(resp.errCode)));
                builder.show();
            }
        }
        // Cleared on every resume so the same response is never processed twice.
        Constants.baseResp = null;
    }


}
