package com.zensalio.drug.netrequest;

/**
 * 改密码 (with the current password) or 设密码 (without): pass is sent twice, as pass and repeat.
 */
public class UserChangePWDRequestModel extends BaseRequestModel {

	public UserChangePWDRequestModel(String url,String current_pass,String pass,String token,String uid,String repeat){
		super(url);
		this.current_pass = current_pass;
		this.pass = pass;
		this.token = token;
		this.uid = uid;
		this.repeat = repeat;
		init(this);
	}

	public UserChangePWDRequestModel(String url,String pass,String token,String uid,String repeat){
		super(url);
		this.pass = pass;
		this.token = token;
		this.uid = uid;
		this.repeat = repeat;
		init(this);
	}

	public String current_pass;
	public String pass;
	public String token;
	public String uid;
	public String repeat;
}
