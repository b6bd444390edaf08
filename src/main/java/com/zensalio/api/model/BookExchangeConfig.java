/*
 * Response model whose user list holds entries. Each entry carries a PhoneBookBuyt with two mobile
 * values and a force flag, all kept as strings.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

public class BookExchangeConfig extends BaseModel implements Serializable {

    public List<User> user;

    public static class User implements Serializable {

        public PhoneBookBuyt phoneBookBuyt;

        public static class PhoneBookBuyt implements Serializable {

            public String beanmobile;
            public String bookmobile;
            public String whetherForce;
        }
    }
}
