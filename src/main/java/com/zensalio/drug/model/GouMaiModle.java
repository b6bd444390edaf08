/*
 * Holds a purchase response: success, status, a stock flag and a list of users, each wrapping one
 * chemistry record. The record nests three lists: batch details with named path groups, supplier
 * contacts and SKU prices. Every nested class is Serializable, so the whole tree serializes
 * together.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GouMaiModle implements Serializable {

	/**
	 * isPurchase below is a boxed Boolean, so it may be null as well as true or false; check it
	 * before unboxing.
	 */
	public ArrayList<User> user;
	//是否有库存信息
	public Boolean isPurchase;
    public int status;
    public String success ;
	public static class User implements Serializable {
		public Chemistry chemistry;
        public  static class Chemistry implements Serializable{
        	public String nId = "";
        	public String source = "";
        	public String structure = "";
        	public String chemistryType = "";
        	public String molecularFormula = "";
        	public String molecularWeight = "";
        	public String casExplain = "";
        	public String casNo = "";
        	public String productNo = "";
        	public String iupacName = "";
        	public String druglikeRulesMolecularWeight = "";
        	public String druglikeRulesHd = "";
        	public String druglikeRulesHa = "";
        	public String druglikeRulesClogP = "";
        	public String druglikeRulesFrb = "";
        	public String druglikeRulesPolarSurfaceArea = "";
        	/**
        	 * Each batch carries its own purity and temperature texts, separate from the SKU
        	 * purity.
        	 */
        	public List<BatchInfo> batchInfo;    	
        	public static class BatchInfo implements Serializable{
        		public String  batchId = "";
				public ArrayList<Putu> putu;
        		//纯度
        		public String purity = "";
        		public String temperatureAll = "";
        		public String temperatureHigh = "";
        		public String temperatureLow = "";
        		//航空件
        		public Boolean isAir;
        		//阳光件
        		public Boolean isSunshine;
        		/**
        		 * drugState is free text, and the boxed isAir and isSunshine above may be null.
        		 */
        		public String drugState = "";

				public static class Putu implements Serializable {
					public String disName;
					/**
					 * Each named group holds a list of path strings.
					 */
					public ArrayList<String> path ;
				}


        	}

			public List<Supplieralls> supplieralls;
        	public static class Supplieralls implements Serializable{
        		/**
        		 * Each supplier entry wraps one contact record with Chinese and English company,
        		 * address and phone fields.
        		 */
        		public Suppliers suppliers;
				public static class Suppliers implements Serializable {
					public String companyEn = "";
					public String companyCn = "";
					public String countryAddress = "";
					public String countryAddressEn = "";
					public String countryTelEn = "";
					public String countryTel = "";
					public String countryEmail = "";
					public String countryPage = "";
				}
        	}
        	
        	public List<SkuInfo> skuInfo;
        	public static class SkuInfo implements Serializable{
        		//国内价格
        		public String domesticPrice = "";
        		//国内价格单位
        		public String domesticPriceUnit = "";
        		//国际价格
        		public String internationalPrice = "";
        		//国际价格单位
        		public String internationalPriceUnit = "";
        		//纯度
        		public String purity = "";

        		public String specification = "";
        		/**
        		 * Prices, units, specification and stock are all text, so amounts need parsing
        		 * before use.
        		 */
        		public String stock = "";
        	}
        }
	}
	
}
