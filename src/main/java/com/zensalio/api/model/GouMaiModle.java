/*
 * Response model holding a list of User entries, each wrapping one Chemistry record, plus an
 * isPurchase flag. A Chemistry holds descriptive strings, seq, and three lists: SKU price and
 * stock rows, batch rows with storage conditions and named path lists, and supplier entries that
 * each wrap one Suppliers contact record. Every nested type implements Serializable, which Java
 * serialization of the outer object needs; a nested type without it would make that serialization
 * throw.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 洽谈采购获取科研试剂model
 */

public class GouMaiModle extends BaseModel implements Serializable {
    /**
     * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList.
     */
    public ArrayList<User> user;
    /**
     * A boxed Boolean, so it is null when unset, and unboxing null into a boolean throws
     * NullPointerException.
     */
    public Boolean isPurchase;
    public static class User implements Serializable{
        public Chemistry chemistry;
        public static class Chemistry implements Serializable{
            public String nId="";
            public String source="";
            public String structure="";
            public String  chemistryType="";
            public String  molecularFormula="";
            public String  molecularWeight="";
            public String  casExplain="";
            public String  casNo="";
            public String  productNo="";
            public String  iupacName="";
            public String  druglikeRulesMolecularWeight="";
            public String  druglikeRulesHd="";
            public String  druglikeRulesHa="";
            public String  druglikeRulesClogP="";
            public String  druglikeRulesFrb="";
            public String  druglikeRulesPolarSurfaceArea="";
            /**
             * seq and the three lists below have no initializer, so they start null, while the
             * other strings start empty.
             */
            public String seq;
            public List<SkuInfo> skuInfo;
            public List<BatchInfo> batchInfo;
            public List<Supplieralls> supplieralls;
            /**
             * Prices, stock and purity are strings, so any arithmetic on them needs parsing first.
             */
            public static class SkuInfo implements Serializable{
                public String specification="";
                public String domesticPriceUnit="";
                public String internationalPriceUnit="";
                public String  purity="";
                public String  stock="";
                public String domesticPrice="";
                public String internationalPrice="";
            }
            public static class BatchInfo implements Serializable{
                public String batchId="";
                public String purity="";
                public String drugState="";
                public String  temperatureHigh="";
                public String  temperatureLow="";
                public String  temperatureAll="";
                /**
                 * isAir and isSunshine are boxed like isPurchase, so null is possible and unboxing
                 * it throws.
                 */
                public Boolean isAir;
                public Boolean isSunshine;
                public ArrayList<Putu> putu;
                /**
                 * Each Putu pairs a display name with a list of path strings.
                 */
                public static class Putu implements Serializable{
                    public String disName;
                    public ArrayList<String> path;
                }
            }
            public static class Supplieralls implements Serializable{
                public Suppliers suppliers;
                public static class Suppliers implements Serializable{
                    public String companyEn="";
                    public String companyCn="";
                    public String countryAddress="";
                    public String countryAddressEn="";
                    public String countryTelEn="";
                    public String countryTel="";
                    public String countryEmail="";
                    public String countryPage="";
                }
            }
        }

    }

}
