/*
 * Holds only isOk, which is a string rather than a boolean, so callers compare its text.
 */
package com.zensalio.api.model;

/**
 * 洽谈采购生成订单Modle
 */

public class OrderModel {
    public String isOk;

}
