/*
 * Shared by the Alipay and WeChat point-refresh calls. Each call fills one of out_trade_no and
 * prepay_id and passes an empty string for the other; client_types is "11".
 */
package com.zensalio.drug.netrequest;

public class IntegralRefreshModel extends BaseRequestModel {

	public IntegralRefreshModel(String url,String out_trade_no,String prepay_id,String uid){
		super(url);
		this.out_trade_no = out_trade_no;
		this.client_types = "11";
		this.prepay_id = prepay_id;
		this.uid = uid;
		init(this);
	}
	
	
	public String prepay_id;
	public String out_trade_no;
	public String uid;
	public String client_types;

}
