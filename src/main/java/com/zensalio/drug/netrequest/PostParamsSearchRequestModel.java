package com.zensalio.drug.netrequest;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Search filter model. Unlike the other models, no constructor here calls init. params hold only
 * what the nvps constructor copies in. Fields set through the setters reach params only if
 * init(this) is called afterwards.
 */
public class PostParamsSearchRequestModel extends BaseRequestModel {
    
	public String drug_type;	//1
	public String biologytype;	//2
	public String chemistrytype;	//3
	public String Countryalls;	//4
	public String highestStatus;	//5
	public String indicationalls;	//6
	public String researchTypes;	//7
	public String indicationone;	//8
	public String hslevel;	//9
	public String hstype;	//10
	public String newdrug;	//11
	public String Approvedalls;	//12
	public String indicationonealls;	//13
	/**
	 * The defaults are isFirst "0", name "", order "0" and count "20". The remaining fields start
	 * as null until they are set.
	 */
	public String isFirst = "0";//14
	
	public String name = "";
	
	public String order = "0";
	public String count = "20";
	public String page;
	public String type;
	public String userid;
	public String uuid;
	
	/**
	 * With this constructor, url stays "" and params stay empty.
	 */
	public PostParamsSearchRequestModel(){
		
	}
	
	public PostParamsSearchRequestModel( String url){
		super(url);
	}
	
	/**
	 * nvps must be non-null. They are copied into params as they are, and the fields keep their
	 * defaults.
	 */
	public PostParamsSearchRequestModel( String url,List<NameValuePair>  nvps){
		super(url,nvps);
	}

	
	/**
	 * 获取
	 * @return approvedalls
	 */
	public String getApprovedalls() {
		return Approvedalls;
	}

	/**
	 * 设置
	 * @param approvedalls
	 */
	public void setApprovedalls(String approvedalls) {
		// The field name is capitalised, so this setter and setCountryalls assign without this.
		Approvedalls = approvedalls;
	}

	/**
	 * 获取
	 * @return biologytype
	 */
	public String getBiologytype() {
		return biologytype;
	}

	/**
	 * 设置
	 * @param biologytype
	 */
	public void setBiologytype(String biologytype) {
		this.biologytype = biologytype;
	}

	/**
	 * 获取
	 * @return chemistrytype
	 */
	public String getChemistrytype() {
		return chemistrytype;
	}

	/**
	 * 设置
	 * @param chemistrytype
	 */
	public void setChemistrytype(String chemistrytype) {
		this.chemistrytype = chemistrytype;
	}

	/**
	 * 获取
	 * @return countryalls
	 */
	public String getCountryalls() {
		return Countryalls;
	}

	/**
	 * 设置
	 * @param countryalls
	 */
	public void setCountryalls(String countryalls) {
		Countryalls = countryalls;
	}

	/**
	 * 获取
	 * @return highestStatus
	 */
	public String getHighestStatus() {
		return highestStatus;
	}

	/**
	 * 设置
	 * @param highestStatus
	 */
	public void setHighestStatus(String highestStatus) {
		this.highestStatus = highestStatus;
	}

	/**
	 * 获取
	 * @return indicationalls
	 */
	public String getIndicationalls() {
		return indicationalls;
	}

	/**
	 * 设置
	 * @param indicationalls
	 */
	public void setIndicationalls(String indicationalls) {
		this.indicationalls = indicationalls;
	}

	/**
	 * 获取
	 * @return researchTypes
	 */
	public String getResearchTypes() {
		return researchTypes;
	}

	/**
	 * 设置
	 * @param researchTypes
	 */
	public void setResearchTypes(String researchTypes) {
		this.researchTypes = researchTypes;
	}

	/**
	 * 获取
	 * @return indicationone
	 */
	public String getIndicationone() {
		return indicationone;
	}

	/**
	 * 设置
	 * @param indicationone
	 */
	public void setIndicationone(String indicationone) {
		this.indicationone = indicationone;
	}

	/**
	 * 获取
	 * @return indicationonealls
	 */
	public String getIndicationonealls() {
		return indicationonealls;
	}

	/**
	 * 设置
	 * @param indicationonealls
	 */
	public void setIndicationonealls(String indicationonealls) {
		this.indicationonealls = indicationonealls;
	}

	/**
	 * 获取
	 * @return isFirst
	 */
	public String getIsFirst() {
		return isFirst;
	}

	/**
	 * 设置
	 * @param isFirst
	 */
	public void setIsFirst(String isFirst) {
		this.isFirst = isFirst;
	}
 
	
	
	/**
	 * 获取
	 * @return drug_type
	 */
	public String getDrug_type() {
		return drug_type;
	}

	/**
	 * 获取
	 * @return hslevel
	 */
	public String getHslevel() {
		return hslevel;
	}

	/**
	 * 设置
	 * @param drug_type
	 */
	public void setDrug_type(String drug_type) {
		this.drug_type = drug_type;
	}

	/**
	 * 设置
	 * @param hslevel
	 */
	public void setHslevel(String hslevel) {
		this.hslevel = hslevel;
	}

	/**
	 * 获取
	 * @return uuid
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * 设置
	 * @param uuid
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * 获取
	 * @return count
	 */
	public String getCount() {
		return count;
	}

	/**
	 * 获取
	 * @return hstype
	 */
	public String getHstype() {
		return hstype;
	}

	/**
	 * 获取
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取
	 * @return newdrug
	 */
	public String getNewdrug() {
		return newdrug;
	}

	/**
	 * 获取
	 * @return order
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * 获取
	 * @return page
	 */
	public String getPage() {
		return page;
	}

	/**
	 * 获取
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 获取
	 * @return userid
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * 设置
	 * @param count
	 */
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * 设置
	 * @param hstype
	 */
	public void setHstype(String hstype) {
		this.hstype = hstype;
	}

	

	/**
	 * 设置
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置
	 * @param newdrug
	 */
	public void setNewdrug(String newdrug) {
		this.newdrug = newdrug;
	}

	/**
	 * 设置
	 * @param order
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * 设置
	 * @param page
	 */
	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * 设置
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 设置
	 * @param userid
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	
	
}
