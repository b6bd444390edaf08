/*
 * Maps a status/success response whose User entry describes floating content: images, text, HTML,
 * link targets and an id. getFloateMakeModel builds it from raw JSON through
 * JsonParserUtil.fromJson.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class FloatMakMode implements Serializable {

	public String status;
	public String success;
	public User user;

	public static FloatMakMode getFloateMakeModel(String json) {
		return JsonParserUtil.fromJson(json, FloatMakMode.class);
	}

	public static class User implements Serializable{
		public String floatingImg = "";
		public String floatingText = "";
		public String floatingHtml = "";
		public String floatingImgPad = "";// imgpad
		public String navto = "";
		public String weburl = "";
		public String list = "";
		public String pmpid = "";
		public String floatingUrl = "";
		/**
		 * Integer defaults differ: floatingEnable starts at 0 and floatingType at 1.
		 */
		public int floatingEnable = 0;
		public int floatingType = 1;
		public String floatingHtmls = "";
	}

}
