/*
 * Holds a tag response: a success string and a User whose bookKeys list wraps one BookKeyword per
 * item. Each BookKeyword has an int keytype, two names and a keyworderConter string.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class TagflowModel {

	public User user;

	public String success;

	public static class User {
		public ArrayList<BookKeys> bookKeys;

		public static class BookKeyword {
			public int keytype;

			public String keywordName;

			public String keywordNameCn;
			
			public String keyworderConter;
		}

		public static class BookKeys {
			public BookKeyword bookKeyword;
		}
	}
}
