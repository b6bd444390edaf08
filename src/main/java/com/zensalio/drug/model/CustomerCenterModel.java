/*
 * Holds the texts and two integer image values for one customer-centre row.
 */
package com.zensalio.drug.model;

public class CustomerCenterModel {
	public String hint;
	public int icon;
	public String msg;
	public String text;
	public int toImnage;
	
	
	/**
	 * The argument order is icon, text, msg, hint, toImnage, which differs from the field order;
	 * swapping the three strings still compiles.
	 */
	public CustomerCenterModel(int icon,String text,String msg,String hint , int toImnage){
		this.hint=hint;
		this.icon=icon;
		this.msg=msg;
		this.text=text;
		this.toImnage=toImnage;
	}
	
	public  CustomerCenterModel(){}
}
