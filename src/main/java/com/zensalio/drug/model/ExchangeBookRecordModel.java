/*
 * Holds a page of book exchange records: success, status, a total count and nodes. Each node gives
 * one book's name, id, bean size and date as strings.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class ExchangeBookRecordModel {
	public boolean success;
	public int status;
	public int total;
	public ArrayList<Nodes> nodes;
	public static class Nodes{
		public BookRecords bookRecords;
		public static class BookRecords{
			public String bookname;
			public String beanSize;
			public String beanDate;
			public String bookid;
		}
	}
}
