/*
 * Login request with password, username, Sys_version and client_types "11". All four are assigned
 * before init, so init sees each of them.
 */
package com.zensalio.drug.netrequest;

public class DrugLoginRequestModel extends BaseRequestModel {

	public String password;
	public String username;
	public String client_types;
	public String Sys_version;
	
	public DrugLoginRequestModel(String url,String pass,String username,String sys_version){
		super(url);
		this.password = pass;
		this.username = username;
		this.client_types = "11";
		this.Sys_version = sys_version;
		
		init(this);
	}
}
