/*
 * Describes a banner response: success, status and a list of nodes, each holding Android entries
 * whose Node gives an image, a web URL, a navigation target and a book id.
 */
package com.zensalio.drug.model;

import java.util.List;

public class BookBannerModel {
	public boolean success;
	public List<Nodes> nodes;
	public int status;
	public  static class Nodes{
		private List<Android> android;
		public static class Android{
			public static class Node{
				 public String image ;
				public String weburl ;
				public String navto ;
				public String bookid;
			}
		public Node node;
		}
		
	}

}
