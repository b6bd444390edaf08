/*
 * Response with two node lists, indicationnodes and targetnodes, each node wrapping a DrugModel,
 * plus string labels and Integer sizes.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DrugsimilarModel extends BaseModel implements Serializable  {

	public ArrayList<Node> indicationnodes;
	public ArrayList<Node> targetnodes;
	public  String classtwo;
	public Integer classtwosize;
	
	
	public String indication;
	public Integer indicationsize;
	public static class Node implements Serializable {
		public DrugModel node;
	}
}
