/*
 * Splits a payment result on & and keeps the unquoted out_trade_no value, null if absent; a later
 * match overwrites an earlier one.
 */
package app.payresult;

import android.text.TextUtils;

/**
 * APP支付获得的结果,解析出其中的订单号
 * 
 * 
 */
public class PayResult {
	
	private String outTradeNo;
	
	public PayResult(String result) {
		if (!TextUtils.isEmpty(result)) {
			String[] resultParams = result.split("&");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("out_trade_no")) {
					outTradeNo = extractValue(resultParam, "out_trade_no");
				}
			}
		}
	}
	
	private String extractValue(String s, String key) {
	    key += "=\"";
	    int startKey = s.indexOf(key);
	    s = s.substring(startKey + key.length()); // 内容+引号+余下
	    // Cuts at the last quote, so for out_trade_no="A1" this returns A1.
	    return s.substring(0, s.lastIndexOf("\""));
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

}
