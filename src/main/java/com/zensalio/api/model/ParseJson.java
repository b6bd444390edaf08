/*
 * Adds one field, user, to BaseModel; its type is chosen per use through T.
 */
package com.zensalio.api.model;

public class ParseJson<T> extends BaseModel {
    public T user;

}
