/*
 * Declares no members of its own; everything comes from CircleParentJsonBean under this distinct
 * name.
 */
package com.zensalio.api.model;

public class GetListJson extends CircleParentJsonBean {
}
