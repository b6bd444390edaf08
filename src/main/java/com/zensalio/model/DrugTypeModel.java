/*
 * Maps a status/success response whose drugid object holds a list of TypeAndId entries, each
 * pairing a nid with hstype and type strings. getDrugTypeModel builds it from raw JSON through
 * JsonParserUtil.fromJson.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.List;

public class DrugTypeModel implements Serializable {

	public String status;
	public String success;
	public DrugId drugid;

	public static DrugTypeModel getDrugTypeModel(String json) {
		return JsonParserUtil.fromJson(json, DrugTypeModel.class);
	}

	public static class DrugId implements Serializable {
		public List<TypeAndId> drug;

		public static class TypeAndId implements Serializable {
			public String hstype = "";
			public String nid = "";
			public String type = "";
		}
	}
}
