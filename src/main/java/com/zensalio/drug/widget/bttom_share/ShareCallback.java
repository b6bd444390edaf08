/*
 * Callback with a single method that receives a book id string.
 */
package com.zensalio.drug.widget.bttom_share;

public interface ShareCallback {
    void collection(String bookId);
}
