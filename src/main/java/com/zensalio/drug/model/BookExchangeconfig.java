/*
 * Holds a success flag, a string status and a list of users. Each user wraps one record with two
 * mobile values and a force flag, all strings.
 */
package com.zensalio.drug.model;

import java.util.List;

public class BookExchangeconfig {
	public boolean success;
	
	public String status;
	
	public List<User> user;
	
	public static class User{
		public PhoneBookBuyt phoneBookBuyt;
		
		public static class PhoneBookBuyt{
			public String bookmobile;
			public String beanmobile;
			public String whetherForce;
		}
	}
}
