/*
 * Banner response mapped as a list of nodes, each with an android list whose entries wrap one
 * Node. A Node holds an image, a navigation target, a list value, a web URL and an optional
 * embedded DrugModel detail. Every level overrides toString, so printing the top object shows the
 * whole tree, including DrugModel.toString for each detail.
 */
package com.zensalio.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MBannerModel implements Serializable {

	public int status;
	public ArrayList<Nodes> nodes;
	public boolean success;

	@Override
	public String toString() {
		return "MBannerModel{" +
				"nodes=" + nodes +
				", status=" + status +
				", success=" + success +
				'}';
	}

	public static class Nodes implements Serializable {
		public ArrayList<Android> android;

		@Override
		public String toString() {
			return "Nodes{" +
					"android=" + android +
					'}';
		}

		public static class Android implements Serializable {
			public Node node;

			@Override
			public String toString() {
				return "Android{" +
						"node=" + node +
						'}';
			}

			public static class Node implements Serializable {
				public String navto = "";
				public String image = "";
				/**
				 * Null unless assigned, while the string fields beside it start empty.
				 */
				public DrugModel detail;
				public String list = "";
				public String weburl = "";

				@Override
				public String toString() {
					return "Node{" +
							"detail=" + detail +
							", navto='" + navto + '\'' +
							", image='" + image + '\'' +
							", list='" + list + '\'' +
							", weburl='" + weburl + '\'' +
							'}';
				}
			}
		}

	}
}
