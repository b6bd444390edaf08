/*
 * Groups similar drugs into two lists of node wrappers around DrugModel. Each group has its own
 * label and total, and the response also carries success and status.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class DrugsimilarModel {
	public ArrayList<Node> classtwonodes;//同一子类的类似Node结点
	public ArrayList<Node> indicationnodes;//同一大类的类似Node结点
	public String classtwo;//同一子类的信息
	public String indication;//同一大类的信息
	public Integer indicationsize;//同一大类总药品数
	public Integer classtwosize;//同一子类总药品数
	public String status;
	public boolean success;


	public static class Node {
		public DrugModel node;
	}
}
