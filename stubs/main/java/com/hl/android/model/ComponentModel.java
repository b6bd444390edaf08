// Stand-in for the hl book-component library (not served): a component of a page, by id.
package com.hl.android.model;

public class ComponentModel {
    public String id;
}
