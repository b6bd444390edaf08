/*
 * Holds a page of bean exchange records: success, status, a total count and nodes. Each node's
 * beanRecords field gives a size, date, platform and price as strings.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class ExchangeBeanRecordModel {
	public boolean success;
	public int status;
	public int total;
	public ArrayList<Nodes> nodes;
	public static class Nodes{
		public BookRecords beanRecords;
		public static class BookRecords{
			public String beanSize;
			public String beanDate;
			public String platform;
			public String price;
		}
	}
}
