/*
 * Serializable record of one drug's details as flat fields. Most fields default to "", so unset
 * values read as empty rather than null. toString prints only a subset of the fields.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class DrugModel implements Serializable {
	/**
	 * The fixed version id keeps serialized instances readable across compatible changes to the
	 * class; change it only when old streams must be rejected.
	 */
	private static final long serialVersionUID = -994172020061913825L;
	public String nid = "";
	public String title = "";
	public String titleCn = "";
	public String brand = "";
	public String smiles = "";
	public String profile = "";
	public String logo = "";
	public String favorite = "";
	public String drugType = "";
	public String researchType = "";
	/**
	 * Defaults to 5 when unset.
	 */
	public Integer higheststatusId = 5;
	public String higheststatusName = "";
	public String basicDescription = "";
	public String indicationTag = "";
	public String indication = "";
	public String indicationId = "";
	public String targets = "";
	public String targetsId = "";
	public String researchCode = "";
	public String flagcounter = "0";// 热度
	public String approvedYearAll = ""; // 全部上市时间
	public String approvedYear = "";
	public String patentExpirationDate = "";
	public String patentExpirationDateCN = "";
	public String dosageFormCn = "";
	public String approvedCountry = "";
	public String routinDosage = "";
	public String routinDosageCn = "";
	public String dosageForm = "";
	public String patentType = "";
	public String strength = "";
	public String dosageRoute = "";
	public String globalSales = "";
	public String approvedCountryCn = "";
	public String dosageRouteCn = "";
	public String orphanDrug = "";
	public String pediatricDrug = "";
	public String basicDescriptionCn = "";
	public String indicationTagCn = "";
	public String source = "";                     //药品来源
	public String casNo = "";
	/**
	 * These Integer flags default to 0.
	 */
	public Integer phoneimpurity = 0;   //判定详情页中是否含有关联杂质
	public Integer phoneroute = 0;//判定详情页中是否含有药物合成
	
	public String isFreeSample = "";                     //是否免费样品
	
	/**
	 * These fields have no initializer, so they stay null, or 0 for phonesuppliers, until set.
	 */
	public String minPrice;                            //最小价格
	
	public int phonesuppliers;                        //供应商
	
	public String highestState;                       //最高状态
	public String highestStage;                       //最高阶段
	public String smilesNow;
	
	@Override
	public String toString() {
 		return "DrugModel [nid=" + nid + ", title=" + title + ", brand="
				+ brand + ", smiles=" + smiles + ", profile=" + profile
				+ ", logo=" + logo + ", favorite=" + favorite
				+ ", globalSales=" + globalSales + ", approvedYear="
				+ approvedYear + ", approvedCountry=" + approvedCountry
				+ ", dosageForm=" + dosageForm + ", dosageRoute=" + dosageRoute 
				+ ", routinDosage=" + routinDosage + ", strength=" + strength
				+ ", patentType=" + patentType + ", patentExpirationDate="
				+ patentExpirationDate + ", patentExpirationDateCN="
				+ patentExpirationDateCN + ", flagcounter=" + flagcounter
				+ ", orphanDrug=" + orphanDrug + ", pediatricDrug="
				+ pediatricDrug + ", drugType=" + drugType + ", approvedYearAll="
				+ approvedYearAll+ ", source = " + source+ "，casNo = " + casNo+",isFreeSample=" + isFreeSample
				+ "]";
	}
}
