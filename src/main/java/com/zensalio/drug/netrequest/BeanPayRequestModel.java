package com.zensalio.drug.netrequest;

public class BeanPayRequestModel extends BaseRequestModel{
	/**
	 * beid is stored as beanbeid. init runs after all three fields are set, so setters used later
	 * need a fresh init to reach params.
	 */
	public BeanPayRequestModel(String url,String beid,String token,String userid){
		super(url);
		this.beanbeid = beid;
		this.token = token;
		this.uid = userid;
		init(this);
	}
   public String token;
   public String beanbeid;
   public String uid;
/**
 * 获取
 * @return token
 */
public String getToken() {
	return token;
}
/**
 * 获取
 * @return beanbeid
 */
public String getBeanbeid() {
	return beanbeid;
}
/**
 * 获取
 * @return uid
 */
public String getUid() {
	return uid;
}
/**
 * 设置
 * @param beanbeid
 */
public void setBeanbeid(String beanbeid) {
	this.beanbeid = beanbeid;
}
/**
 * 设置
 * @param token
 */
public void setToken(String token) {
	this.token = token;
}
/**
 * 设置
 * @param uid
 */
public void setUid(String uid) {
	this.uid = uid;
}
   
   
   
}
