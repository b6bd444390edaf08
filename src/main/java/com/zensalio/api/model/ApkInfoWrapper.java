/*
 * Response model whose user field holds an ApkInfo alongside the BaseModel flags.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class ApkInfoWrapper extends BaseModel implements Serializable {

    public ApkInfo user;
}
