/*
 * Holds a text entry and an int drug type, with getters, setters, an empty constructor and one
 * that sets both fields.
 */
package com.zensalio.drug.model;

public class MultiAutoHistorybean {

	public String txtname ;

	public int drugtype ;

	
	public MultiAutoHistorybean() {
	}
	
	public MultiAutoHistorybean(String txtname ,int drugtype) {
		this.drugtype = drugtype;
		this.txtname = txtname ;
	}

	public String getTxtname() {
		return txtname;
	}

	public void setTxtname(String txtname) {
		this.txtname = txtname;
	}

	public int getDrugtype() {
		return drugtype;
	}

	public void setDrugtype(int drugtype) {
		this.drugtype = drugtype;
	}

	@Override
	public String toString() {
		// drugtype is printed inside quotes even though it is an int, so a type of 2 appears as
		// '2'.
		return "MultiAutoHistorybean{" +
				"txtname='" + txtname + '\'' +
				", drugtype='" + drugtype + '\'' +
				'}';
	}
}
