/*
 * Parses a response string into a success value, a status and a drugid wrapper whose list pairs
 * each drug nid with two type strings.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.List;

public class DrugTypeModel implements Serializable{
	
	public DrugId drugid;
	public String status;
	public String success;
	
	/**
	 * Converts the full response string with JsonParserUtil into drugid, status and success.
	 */
	public static DrugTypeModel getDrugTypeModel(String jsonDate) {

		DrugTypeModel loadRespons = JsonParserUtil.fromJson(jsonDate, DrugTypeModel.class);

		return loadRespons;
	}
	
	
	public static class DrugId implements Serializable{
		public List<TypeAndId> drug;
		
		public static class TypeAndId implements Serializable{
			/**
			 * All three strings start empty for a new instance.
			 */
			public String hstype="";
			public String nid="";
			public String type="";
		}
	}
}
