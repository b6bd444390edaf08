/*
 * Adds nothing to CircleParentJsonBean and only gives that shape a separate type name.
 */
package com.zensalio.api.model;

public class GetListHasUid extends CircleParentJsonBean {
}
