/*
 * Extends BaseModel with one nested User that holds a url string and an int whetherForce flag.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class PhoneDiscoverPage extends BaseModel implements Serializable {
    public User user;

    public static class User implements Serializable {
        public String url;
        public int whetherForce;
    }
}
