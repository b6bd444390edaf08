/*
 * Response carrying a list of drug id strings under drugid; TypeAndId groups a nid with hstype and
 * type strings, each defaulting to "".
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

public class DrugTypeModel extends BaseModel implements Serializable {
	public DrugId drugid;

	public static class DrugId implements Serializable  {
		public List<String> drugids;
		public static class TypeAndId implements Serializable {
			public String hstype = "";
			public String nid = "";
			public String type = "";
		}
	}
}
