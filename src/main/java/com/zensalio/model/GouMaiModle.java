/*
 * Maps a response with status, success, an isPurchase flag and a list of User entries, each
 * holding one Chemistry record. Chemistry carries identifiers, formula and weight, an IUPAC name
 * and drug-likeness rule values. It also holds three lists: price SKUs, batches with storage
 * details and Putu path lists, and supplier contact records.
 */
package com.zensalio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GouMaiModle implements Serializable {

	public int status;
	public String success;
	/**
	 * Boxed Boolean, so it stays null until a value is assigned.
	 */
	public Boolean isPurchase;
	public ArrayList<User> user;

	public static class User implements Serializable {
		public Chemistry chemistry;

		public static class Chemistry implements Serializable {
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

			/**
			 * Drug-likeness rule values are kept as strings, not numbers, so callers must parse
			 * them before comparing.
			 */
			public String druglikeRulesMolecularWeight = "";// 分子量 MW
			public String druglikeRulesHd = "";// 氢键供体 Hd
			public String druglikeRulesHa = "";// 氢键受体 Ha
			public String druglikeRulesClogP = "";// ClogP
			public String druglikeRulesFrb = "";// 可旋转性 Frb
			public String druglikeRulesPolarSurfaceArea = "";// 极性表面积 PSA

			public String seq;
			public List<SkuInfo> skuInfo;
			public List<BatchInfo> batchInfo;
			public List<Supplieralls> supplieralls;

			public static class Supplieralls implements Serializable {
				public Suppliers suppliers;

				public static class Suppliers implements Serializable {
					public String companyEn = "";
					public String companyCn = "";
					public String countryAddress = "";
					public String countryTel = "";
					public String countryEmail = "";
					public String countryPage = "";
				}
			}

			public static class BatchInfo implements Serializable {
				public String batchId = "";
				/**
				 * isAir and isSunshine are boxed and have no default, leaving them null until
				 * assigned.
				 */
				public Boolean isAir;
				public Boolean isSunshine;
				public String temperatureHigh = "";
				public String temperatureLow = "";
				public String temperatureAll = "";
				public String purity = "";
				public String drugState; //存储条件
				public ArrayList<Putu> putu;

				public static class Putu implements Serializable {
					/**
					 * Each Putu pairs a display name with a list of path strings.
					 */
					public ArrayList<String> path;
					public String disName;
				}
			}

			public static class SkuInfo implements Serializable {
				public String domesticPrice = "";
				public String internationalPrice = "";
				public String domesticPriceUnit = "";
				public String internationalPriceUnit = "";
				public String specification = "";
				public String purity = "";
				public String stock = "";
			}
		}
	}
}
