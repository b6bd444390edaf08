/*
 * Contract for any screen that can show a page title.
 */
package com.zensalio.drug.webviews;

public interface TitleSettable {
    void setTitle(CharSequence title);
}
