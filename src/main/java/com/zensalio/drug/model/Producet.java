/*
 * Holds one product: its id, names in two languages, two image fields, an int bean size and a
 * price stored as text; the class implements Serializable.
 */
package com.zensalio.drug.model;

import java.io.Serializable;

public class Producet  implements Serializable{

	public String productId;
    
    public String beanName;
    
    public int beanSize;
    
    public String beanNameCn;
    
    public String beanImg;
    
    public String beanIpdImg;
    
    public String price;
}
