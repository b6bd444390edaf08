package com.zensalio.drug.netrequest;

/**
 * 改用户名（或昵称）: the new name with the user's uid and session token.
 */
public class UserChangeNameRequestModel extends BaseRequestModel {

	public UserChangeNameRequestModel(String url,String name,String token,String uid){
		super(url);
		this.name = name;
		this.token = token;
		this.uid = uid;
		init(this);
	}

	public String name;
	public String token;
	public String uid;
}
