/*
 * Holds the typed name for a book tip lookup, set before init(this) runs.
 */
package com.zensalio.drug.netrequest;

/**
 * 检索提示, books only.
 */
public class SmartBookSearchRequestModel extends BaseRequestModel {

	public SmartBookSearchRequestModel(String url,String name){
		super(url);
		this.name = name;
		init(this);
	}

	public String name;
}
