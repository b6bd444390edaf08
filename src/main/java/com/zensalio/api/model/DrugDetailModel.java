/*
 * Response holding a list of nodes, each wrapping one DrugModel, plus a user string.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

public class DrugDetailModel extends BaseModel implements Serializable {
	public List<Nodes> nodes;
	public static class Nodes implements Serializable {
		public DrugModel node;
	}
	public String user;
}
