/*
 * Parses a response string into a success value, a status and one user record. That record
 * describes a floating icon: images, HTML, text, and navigation and web targets.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class FloatMakMode implements Serializable{

	public User user;
	public String status;
	public String success;
	/**
	 * For a new instance every string starts empty, floatingEnable starts at 0 and floatingType at
	 * 1.
	 */
	public static class User implements Serializable{
		public String floatingImg="";
        public String floatingHtml="";
        public String floatingText="";
        public String floatingImgPad="";
        public String navto="";
        // 网页地址
        public String weburl = "";
        public String list = "";
        public String pmpid = "";


        ///相对路径
        public String floatingUrl="";
        ///是否显示悬浮图标
        public int floatingEnable=0;
        ///悬浮图标类型
        public int floatingType=1;
        public String floatingHtmls = "";
	}



	/**
	 * Converts a response string with JsonParserUtil and returns its result unchanged.
	 */
	public static FloatMakMode getFloateMakeModel(String jsonDate) {
		FloatMakMode loadRespons = JsonParserUtil.fromJson(jsonDate, FloatMakMode.class);
		return loadRespons;
	}

}
