/*
 * Holds the filter choices for drug lists as strings, one per filter group, each starting empty;
 * getFilterModel builds one from JSON through JsonParserUtil.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class FliterModel implements Serializable {
	
	public  String drugTypes="";//药品类型
	public  String  researchTypes="";//研究类型
	public  String  highestStatus="";//最高状态
	public  String  indications="";//	适应症
	/** 一级标签的值*/
	public  String  indicationoneall="";
	/**一级标签的值（中文）*/
	public String indicationoneallcn="";
	/** 二级标签的值*/
	public String indicationtwoall = "";
	/**二级标签的值（中文）*/
	public String indicationtwoallcn = "";
	
	public String countrys="";//国家
	/**
	 * Like the fields above, these are plain strings with no format enforced here.
	 */
	public String approvalAlls="";	
	public String biologytypes="";
	public String chemistrytypes="";

	
	/**
	 * Converts a JSON string to a filter model with JsonParserUtil.
	 */
	public static FliterModel getFilterModel(String json) {
		FliterModel loadRespons = JsonParserUtil.fromJson(json, FliterModel.class);

		return loadRespons;
	}

	@Override
	public String toString() {
		// The summary leaves out the level-one and level-two indication tag fields and their
		// Chinese variants, so those values never show in log output.
		return "FliterModel{" +
				"approvalAlls='" + approvalAlls + '\'' +
				", drugTypes='" + drugTypes + '\'' +
				", researchTypes='" + researchTypes + '\'' +
				", indications='" + indications + '\'' +
				", countrys='" + countrys + '\'' +
				", biologytypes='" + biologytypes + '\'' +
				", chemistrytypes='" + chemistrytypes + '\'' +
				", highestStatus='" + highestStatus + '\'' +
				'}';
	}
}
