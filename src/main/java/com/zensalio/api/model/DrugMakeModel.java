/*
 * Serializable response listing users, each with one route holding a drug id, image strings and
 * literature text.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

public class DrugMakeModel extends BaseModel implements Serializable{
	
	public List<User> user;
	
	public static class User implements Serializable{
		
		public Route route;
		
		/**
		 * Fields default to empty strings, so values left unset read as "" rather than null.
		 */
		public static class Route implements Serializable{
			
			public String drugId = "";
			
			public String routeImg = "";
			
			public String phoneImg = "";
			
			public String routeLiterature = "";
		}
	}
}
