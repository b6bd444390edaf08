/*
 * Extends BaseModel with a list of User entries, each wrapping one Impurity whose four strings
 * default to empty.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户查看杂质信息model
 */
public class ZaZhiModel extends BaseModel implements Serializable {

	/**
	 * Fixes the serialization stream version of this class. The nested classes declare none, so
	 * their versions are computed from their structure.
	 */
	private static final long serialVersionUID = -99417343434567625L;
	public ArrayList<User> user;

	public static class User implements Serializable {

	    public Impurity impurity;

		public static class Impurity implements Serializable {

		    public String impurityName = "";
		    public String structure = "";
		    public String casNo = "";
		    public String molecularWeight = "";

		}
    }
}
