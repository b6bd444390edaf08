/*
 * Holds a success flag, a numeric status and one nested user record with two string fields; both
 * classes are serializable.
 */
package com.zensalio.drug.model;

import java.io.Serializable;

public class AliPayInfo implements Serializable {
	public boolean success;
	public int status;
	public User user;
	public static class User implements Serializable{
		public String booksuppliers;
		public String rasBooksuppliers;
	}
}
