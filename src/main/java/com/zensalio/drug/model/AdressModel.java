/*
 * Holds a response with a success value and one nested user record of company names and country
 * contact details. Each contact field starts as an empty string rather than null.
 */
package com.zensalio.drug.model;

import java.io.Serializable;

public class AdressModel implements Serializable {
	public String success;
	
	public User user;
	
	public static class User implements Serializable{
		public User(){}
		public String companyEn = "";
		public String companyCn = "";
		public String countryAddress = "";
		public String countryTel = "";
		public String countryEmail = "";
		public String countryPage = "";
		public String countryDescription = "";
	}
}
