/*
 * Holds the four fields of one download record: time, name, count and book id.
 */
package com.zensalio.drug.model;

/**
 * 下载记录model
 */
public class OrderModel {
    public String count;
    public CharSequence name;
    public String time;
    public String bookid;

    /**
     * Arguments come in the order time, name, count, bookid, which differs from the order the
     * fields are declared.
     */
    public OrderModel(String time, CharSequence name, String count,String bookid) {
        this.count = count;
        this.name = name;
        this.time = time;
        this.bookid = bookid;
    }

    public OrderModel() {
        super();
    }

}
