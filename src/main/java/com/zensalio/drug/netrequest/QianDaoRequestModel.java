/*
 * Carries mail, token, uid and username. All four are assigned before init runs, so init sees each
 * of them.
 */
package com.zensalio.drug.netrequest;

public class QianDaoRequestModel extends BaseRequestModel {
	
	public QianDaoRequestModel(String url,String mail,String token,String uid,String username){
		super(url);
		this.mail = mail;
		this.token = token;
		this.uid = uid;
		this.username = username;
		init(this);
	}
	
	public String mail;
	public String token;
	public String username;
	public String uid;
	
	

}
