/*
 * Plain result that holds a success flag and a message in public fields.
 */
package com.zensalio.api.model;

public class ChangeUserInfoResult {



    public boolean success;
    public String message;

}
