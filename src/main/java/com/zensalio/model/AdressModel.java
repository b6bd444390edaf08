/*
 * Holds a success value and one nested User record giving company names in two languages plus
 * contact address, phone, email, page and description text.
 */
package com.zensalio.model;

import java.io.Serializable;

public class AdressModel implements Serializable {

    public String success;
    public User user;

    public class User implements Serializable {
        public String companyEn = "";
        public String companyCn = "";
        public String countryAddress = "";
        public String countryTel = "";
        public String countryEmail = "";
        public String countryPage = "";
        public String countryDescription = "";
    }

}
