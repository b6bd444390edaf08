package com.zensalio.api.model;

/**
 * Reply of checkChangeAlias. unRead is true while the member has an unread notice that the
 * account was signed in elsewhere.
 */
public class CheckChangeAlias {

    public int code;
    public String message;
    public boolean unRead;

    public boolean isUnRead() {
        return unRead;
    }
}
