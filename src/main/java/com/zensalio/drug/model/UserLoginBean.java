/*
 * Holds a user name and password pair, set by the two-argument constructor or left null by the
 * empty one.
 */
package com.zensalio.drug.model;

public class UserLoginBean {

	public String userName;
	
	public String passWord;

	public UserLoginBean(String userName, String passWord) {
		super();
		this.userName = userName;
		this.passWord = passWord;
	}
	
	public UserLoginBean() {
		super();
	}
	
	
}
