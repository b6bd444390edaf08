package com.zensalio.drug.netrequest;

/**
 * 意见反馈. The caller sets the fields, the url and then calls init.
 */
public class FeedBackRequestModel extends BaseRequestModel {

	public FeedBackRequestModel(){
	}

	public String message;
	public String mail;
	public String username;
	public String uid;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
