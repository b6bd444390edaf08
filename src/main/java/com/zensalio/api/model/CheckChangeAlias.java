package com.zensalio.api.model;

/**
 * Reply of checkChangeAlias. unread is 1 while the member has an unread notice that the account
 * was signed in elsewhere.
 */
public class CheckChangeAlias {

    public int code;
    public String message;
    public int unread;

    public boolean isUnRead() {
        return unread == 1;
    }
}
