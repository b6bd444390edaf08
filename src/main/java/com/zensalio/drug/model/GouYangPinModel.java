/*
 * Holds a success value, a status and a list of users. Each user wraps one record of a type,
 * downloadAddressCn and a force flag, all strings.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GouYangPinModel implements Serializable{

	public String success;
	
	public ArrayList<User> user;
	
	public String status;
	
	public static class User{
		public PhoneEvaluation phoneEvaluation;
		
		public static class PhoneEvaluation{
			public String type;
			public String downloadAddressCn;
			public String whetherForce;
		}
	}
}
