/*
 * Response model that adds a nested serializable User, holding two strings, to the BaseModel
 * fields.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class AliPayInfo extends BaseModel implements Serializable{

    public User user;

    public static class User implements Serializable{
        public String booksuppliers;
        public String rasBooksuppliers;
    }
}
