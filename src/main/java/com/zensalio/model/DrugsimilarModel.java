/*
 * Holds two groups of DrugModel results, labelled indication and classtwo. Each group has a label
 * string, a list of node wrappers and a count.
 */
package com.zensalio.model;

import java.util.ArrayList;

public class DrugsimilarModel {

	public String status;
	public boolean success;
	public String indication;
	public ArrayList<Node> indicationnodes;
	public Integer indicationsize;
	public String classtwo;
	public ArrayList<Node> classtwonodes;
	public Integer classtwosize;

	public static class Node {

		public DrugModel node;

	}
}
