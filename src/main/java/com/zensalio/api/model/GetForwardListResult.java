/*
 * Binds PageableListResult to ForwardBean, whose value-based equals then applies to the items in
 * data.
 */
package com.zensalio.api.model;

public class GetForwardListResult extends PageableListResult<ForwardBean> {

}
