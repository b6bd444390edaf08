/*
 * Process-wide singleton set of link strings; duplicates are ignored and a null link throws.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import java.util.TreeSet;

public enum PostLinkCache {
    INSTANCE;

    private TreeSet<String> links = new TreeSet<>();

    public boolean contains(String link) {
        return links.contains(link);
    }

    public void add(String link) {
        links.add(link);
    }
}
