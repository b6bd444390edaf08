/*
 * Holds a navigation target: navto, ids, a list field, a web URL and a DrugModel detail.
 */
package com.zensalio.drug.model;

public class UrlListDetailBean {
	
	public String navto ;
	
	public String pmpid ;
	
	public String list ;
	
	public String bookid ;
	
	public String weburl ;
	
	public DrugModel detail ;
	
	/**
	 * Parameters come in the order navto, pmpid, detail, list, weburl, bookid, so weburl comes
	 * before bookid here.
	 */
	public UrlListDetailBean(String navto, String pmpid, DrugModel detail,
			String list, String weburl , String bookid) {
		super();
		this.navto = navto;
		this.pmpid = pmpid;
		this.detail = detail;
		this.list = list;
		this.bookid = bookid;
		this.weburl = weburl ;
	}
	
	public UrlListDetailBean() {
	}
	
	
}
