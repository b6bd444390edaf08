/*
 * Maps a status/success response whose user list holds Route entries with a drug id, two image
 * values and literature text. getDrugMakeModel builds it by passing the raw JSON string to
 * JsonParserUtil.fromJson.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.List;

public class DrugMakeModel implements Serializable {
	public String status;
	public String success;
	public List<User> user;

	public static DrugMakeModel getDrugMakeModel(String json) {
		return JsonParserUtil.fromJson(json, DrugMakeModel.class);
	}


	public static class User implements Serializable{
		public Route route;

		public static class Route implements Serializable{
			public String drugId = "";
			public String routeImg = "";
			public String phoneImg = "";
			public String routeLiterature = "";
		}
	}
}
