/*
 * Maps a status, a boolean success and a list of User entries. Each entry wraps a PhoneEvaluation
 * with an integer force flag, a type and two download addresses.
 */
package com.zensalio.model;

import java.util.ArrayList;

public class PhoneEvaluationAnalysis {

	public String status;
	public boolean success;
	public ArrayList<User> user;

	public static class User {

		public PhoneEvaluation phoneEvaluation;

		public static class PhoneEvaluation {
			public int whetherForce = 0;
			public String downloadAddress = "";//下载地址
			public String downloadAddressCn = "";
			public int type;

		}
	}
}
