package com.zensalio.drug.model;

import ad.JsonParser2;

import java.io.Serializable;

//保存返回分页相关信息

public class PagerModel implements Serializable{
	
	public int total = 0;
	public int current = 0;
	
	
	/**
	 * Expects the pager object alone as a JSON string, which is the form JsonParser.parsePagerInfo
	 * passes in.
	 */
	public static PagerModel getPagerInfoFromJson(String jsonData){
		return JsonParser2.fromJson(jsonData, PagerModel.class);
	}
}
