/*
 * Maps a status/success response whose user list wraps Impurity records. Each record holds
 * identifiers, names in two languages, structure, CAS number, IUPAC name, weight and formula, plus
 * supplier entries.
 */
package com.zensalio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZaZhiModel implements Serializable {

    /**
     * Fixed serialization version for this class only; the nested classes declare none.
     */
    private static final long serialVersionUID = -99417343434567625L;
    public String status;
    public String success;
    public ArrayList<User> user;


    public static class User implements Serializable {

        public Impurity impurity;

        public static class Impurity implements Serializable {
            /**
             * The supplier list starts null, while the other Impurity strings start empty.
             */
            public List<Supplieralls> supplieralls;
            public String nId = "";
            public String impurityName = "";
            public String impurityNameCn = "";
            public String structure = "";
            public String casNo = "";
            public String iupacName = "";
            public String molecularWeight = "";
            public String molecularFormulat = "";

            public static class Supplieralls implements Serializable {

                public Suppliers suppliers;

                /**
                 * Same six contact fields as the supplier class in GouMaiModle, but a separate
                 * type, so values of one cannot be assigned to the other.
                 */
                public static class Suppliers implements Serializable {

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
