/*
 * Holds a success flag and a list of shelf entries, each wrapping a book's product id, name, URL,
 * platform, size and cover URL as strings.
 */
package com.zensalio.drug.model;

import java.util.List;

public class BookShelfList {
	public boolean success;
	
	public List<User> user;
	
	public static class User{
		public BookShelf bookShelf;
		
		public static class BookShelf{
			public String bookProductId;
			public String bookname;
			public String bookurl;
			public String bookPlatform;
			public String bookSize;
			public String coverUrl;
		}
	}
}
