/*
 * Request carrying one pmpid. The setter updates only the field, because params is filled once by
 * init in the constructor; call init again after changing it.
 */
package com.zensalio.drug.netrequest;

public class DrugPmpidDetailRequestModel extends BaseRequestModel {
    
	public String pmpid;
	
	/**
	 * 获取
	 * @return pmpid
	 */
	public String getPmpid() {
		return pmpid;
	}

	/**
	 * 设置
	 * @param pmpid
	 */
	public void setPmpid(String pmpid) {
		this.pmpid = pmpid;
	}



	public DrugPmpidDetailRequestModel(String url,String pmpid){
		super(url);
		this.pmpid = pmpid;
		init(this);
	}
}
