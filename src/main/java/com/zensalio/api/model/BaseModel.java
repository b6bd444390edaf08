/*
 * Serializable base that holds public success, error-code, status and favorite fields for the
 * response models that extend it.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public boolean success;
    public String errCode;
    public int status;

    /**
     * 收藏
     **/
    public int informationFavorite;

    public int informationFavoriteSize;
}
