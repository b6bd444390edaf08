/*
 * Holds share links from a response; whetherForce defaults to 1, and both URLs default to empty
 * strings.
 */
package com.zensalio.drug.model;

public class ShareUrlModel {

	public User user;
	
	public boolean success;
	
	public String status;
	
	public static class User{
		
		public int whetherForce = 1;
		
		public String shareUrl = "";
		
		public String shareWxUrl = "";
		
	}
}
