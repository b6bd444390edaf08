/*
 * Contract for objects that can reload their content on request.
 */
package com.base;

public interface Refreshable {
    void refresh();
}
