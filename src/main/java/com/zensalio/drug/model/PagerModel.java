/*
 * Holds total and current paging numbers, which start at zero; getPagerInfoFromJson builds a
 * PagerModel from a JSON string through JsonParserUtil.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

//保存返回分页相关信息

public class PagerModel implements Serializable{
	
	public int total = 0;
	public int current = 0;
	
	
	public static PagerModel getPagerInfoFromJson(String jsonData){
		return JsonParserUtil.fromJson(jsonData, PagerModel.class);
	}
}
