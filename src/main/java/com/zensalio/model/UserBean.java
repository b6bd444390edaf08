/*
 * Plain holder for a name and a pass string, both starting null.
 */
package com.zensalio.model;

public class UserBean {
  public String name;
  public String pass;
}
