/*
 * Paged drug list response: counts, a list of nodes each holding a DrugModel, and filter options
 * as strings plus a FilterConditions object.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

public class DrugModels extends BaseModel implements Serializable {

	public int total;
	public int pager;
	/**
	 * Marked deprecated, but still a plain mapped field.
	 */
	@Deprecated
	public int login;
	public String researchTypes;
	public String drugTypes;
	public String indications;
	public String countrys;
	public String approvalAlls;
	public String chemistrytypes;
	public String biologytypes;
	public String highestStatus;

	public String indicationoneallcn;
	public String indicationoneall;
	public String indicationtwoallcn;
	public String indicationtwoall;
	public FilterConditions allscreeningcondition;
	/**
	 * totalPage is kept separately from total and pager.
	 */
	public int totalPage;
	public List<Nodes> nodes;

	public static class Nodes implements Serializable {
		public DrugModel node;
	}

	public static class Pager {
		public int current;
		public int total;
	}
}
