/*
 * Pairs a user name with a password as two public string fields.
 */
package com.bean;

public class UserBean {
    public String userName;
    public String passWord;

    public UserBean(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }

    public UserBean(){}
}
