/*
 * Seven string filter values: drug types, research types, indications, countries, approval counts,
 * and biology and chemistry types. getFilterModel builds them from JSON through
 * JsonParserUtil.fromJson, and toString prints all seven.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class FliterModel implements Serializable {
	/**
	 * Each field starts as an empty string rather than null.
	 */
	public String  drugTypes = "";//药物类型
	public String   researchTypes = "";//研发状态
	public String  indications = "";//适应症
	public String  countrys = "";//国家
	public String   approvalAlls = "";//药物数量
	public String biologytypes = "";// biology
	public String chemistrytypes = ""; // chemistry

	public static FliterModel getFilterModel(String json) {
		return JsonParserUtil.fromJson(json, FliterModel.class);
	}

	@Override
	public String toString() {
		return "FliterModel{" +
				"approvalAlls='" + approvalAlls + '\'' +
				", drugTypes='" + drugTypes + '\'' +
				", researchTypes='" + researchTypes + '\'' +
				", indications='" + indications + '\'' +
				", countrys='" + countrys + '\'' +
				", biologytypes='" + biologytypes + '\'' +
				", chemistrytypes='" + chemistrytypes + '\'' +
				'}';
	}
}
