package com.zensalio.api.model;

/**
 * 解析 phonedrug Json
 */
public class ParsePhoneDrugJson<T> extends BaseModel {
    /**
     * The type of the phonedrug payload is chosen by the caller through T.
     */
    public T phonedrug;
}
