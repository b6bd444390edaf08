/*
 * Pairs an Integer image value with a text label, both set once by the constructor.
 */
package com.zensalio.drug.model;

public class MenuImageTextean{
	public Integer mImage;
	public String mText;
	
	public MenuImageTextean(Integer image , String text){
		mImage = image;
		mText = text;
	}
	
}
