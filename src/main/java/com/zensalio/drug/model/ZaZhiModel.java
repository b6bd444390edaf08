/*
 * Holds an impurity response: status and success strings and a list of user entries. Each entry
 * wraps one Impurity with names, a structure field, identifiers, molecular data and a list of
 * suppliers. Each supplier entry wraps one Suppliers record holding company names and contact
 * fields.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 杂质所属的最小单元类
 */
public class ZaZhiModel implements Serializable {
	
	
	/**
	 * A fixed serialVersionUID keeps serialized ZaZhiModel objects readable after compatible
	 * changes to this class; the nested classes declare none, so their ids are computed from each
	 * class's structure.
	 */
	private static final long serialVersionUID = -99417343434567625L;

	public ArrayList<User> user;

    public String status;

    public String success;

    /**
     * User and its nested classes implement Serializable, so a ZaZhiModel serializes together
     * with its user entries.
     */
    public static class User implements Serializable {
        public Impurity impurity;

        public static class Impurity implements Serializable {
            
        	/**
        	 * The string fields start as empty strings rather than null, but supplieralls has no
        	 * default and stays null unless it is set.
        	 */
        	public String nId = ""; //药品Id
            
            public String impurityName = ""; //药品名
            
            public String impurityNameCn = ""; //药品中文名
            
            public String structure = ""; //结构式
            
            public String casNo = ""; //casNo
            
            public String iupacName = ""; //iupacName
            
            public String molecularWeight = ""; //molecularWeight
            
            public String molecularFormulat = ""; //molecularFormulat
            
            public List<Supplieralls> supplieralls;

            public static class Supplieralls implements Serializable {
                public Suppliers suppliers;

                public static class Suppliers implements Serializable {
                    
                	/**
                	 * Each company and contact field starts as an empty string rather than null.
                	 */
                	public String companyEn = "";
                	
                	public String companyCn = "";
                	
                	public String countryAddress = "";
                	
                	public String countryTel = "";
                	
                	public String countryEmail = "";
                	
                	public String countryPage = "";
                	
                }
            }
        }
    }
}
