/*
 * Pulls the out_trade_no value out of a raw payment result string made of &-separated key="value"
 * pairs.
 */
package com.zensalio.drug.model;

import android.text.TextUtils;

public class AliPayResultS {
	private String out_trade_no;

	public AliPayResultS(String rawResult) {

		if (TextUtils.isEmpty(rawResult))
			return;

		String[] resultParams = rawResult.split("&");
		for (String resultParam : resultParams) {
			// If several pairs start with this key, the last one wins; if none does, getResult
			// returns null.
			if (resultParam.startsWith("out_trade_no")) {
				out_trade_no = gatValue(resultParam, "out_trade_no");
			}
		}

	}

	/**
	 * Takes the text between key=" and the last quote, so out_trade_no="A1" gives A1.
	 */
	private String gatValue(String content, String rawKey) {
		String key = rawKey + "=\"";
		int indexFirstIndex = content.indexOf(key);
		int indexLastIndex = content.lastIndexOf("\"");
		String value = content.substring(indexFirstIndex + key.length(), indexLastIndex);
		return value;
	}

	public String getResult() {
		
		return out_trade_no;
	}

	

	
}
