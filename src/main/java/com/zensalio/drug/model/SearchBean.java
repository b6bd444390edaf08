/*
 * Bundles a search request model with three int codes for list type, source and item type; the
 * class implements Serializable.
 */
package com.zensalio.drug.model;

import com.zensalio.drug.netrequest.PostParamsSearchRequestModel;

import java.io.Serializable;

public class SearchBean implements Serializable{

    public PostParamsSearchRequestModel postParamsSearchRequestModel;
    public int mListType;
    public int mFrom;
    public int item_type;//item type
}
