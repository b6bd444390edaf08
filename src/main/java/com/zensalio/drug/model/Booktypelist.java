/*
 * Holds a success flag, a status code and one user whose list of book types gives each type an id
 * plus English and Cn names.
 */
package com.zensalio.drug.model;

import java.util.List;

public class Booktypelist {
	public boolean success;
	public User user;
	public static class User{
		public List<Booktypes> booktypes;
		public static class Booktypes{
			public Booktypet booktypet;
			public static class Booktypet{
				public String bookTypeId;
				public String bookTypeName;
				public String bookTypeNameCn;
			}
		}
	}
	public int status;
}
