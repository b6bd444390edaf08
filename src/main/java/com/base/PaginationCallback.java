/*
 * Callback pair for the start and the end of a page.
 */
package com.base;

public interface PaginationCallback {
    void onPageStart();
    void onPageEnd();
}
