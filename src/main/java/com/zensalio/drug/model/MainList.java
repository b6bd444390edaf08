/*
 * Holds one bookshelf entry as string fields BOOKSHELFID, START, END and BOOKSUM plus a BOOKS list
 * of Book, and implements Serializable.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MainList implements Serializable{

	public String BOOKSHELFID;
	
	public String START;
	
	public String END;
	
	public String BOOKSUM;
	
	
	public ArrayList<Book> BOOKS;
	
}
