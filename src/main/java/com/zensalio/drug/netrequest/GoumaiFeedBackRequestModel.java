/*
 * Collects the fields of a purchase feedback or sample order one setter at a time, since the
 * no-argument constructor assigns nothing and every field starts null. Request.reQuest posts the
 * model's params to its url as a form body.
 */
package com.zensalio.drug.netrequest;

/**
 * 购买反馈 and 样品下单. The caller sets the fields, the url and then calls init.
 */
public class GoumaiFeedBackRequestModel extends BaseRequestModel {

	public GoumaiFeedBackRequestModel(){
	}

	public String message;
	public String mail;
	public String username;
	public String uid;
	public String mobile;
	public String contactsPersonName;
	/**
	 * mail and email are separate fields, each with its own setter; setting one leaves the other
	 * unchanged.
	 */
	public String email;
	public String companyName;
	public String address;
	public String sampleNames;
	public String languagetype;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setContactsPersonName(String contactsPersonName) {
		this.contactsPersonName = contactsPersonName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setSampleNames(String sampleNames) {
		this.sampleNames = sampleNames;
	}

	public void setLanguagetype(String languagetype) {
		this.languagetype = languagetype;
	}

}
