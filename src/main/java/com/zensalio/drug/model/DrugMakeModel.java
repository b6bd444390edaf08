/*
 * Parses a response string into a success value, a status and a list of users. Each user wraps one
 * route record: a drug id, two image values and literature text.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.List;

public class DrugMakeModel implements Serializable{

	public String status;
	public String success;
	public List<User> user;
	public static class User implements Serializable{
		public Route route;
		
		/**
		 * Each route field starts as an empty string for a new instance.
		 */
		public static class Route implements Serializable {
			public String drugId="";
			public String routeImg="";
			public String phoneImg="";
			public String routeLiterature="";
		}
	}
	
	
	/**
	 * Converts a whole response string with JsonParserUtil and returns its result unchanged.
	 */
	public static DrugMakeModel getDrugMakeModel(String jsonDate) {
		DrugMakeModel loadRespons = JsonParserUtil.fromJson(jsonDate, DrugMakeModel.class);

		return loadRespons;
	}	
}
