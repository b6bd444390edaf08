// Stand-in for the hl book-component library's tree view (not served): the adapter of its expandable list.
package com.hl.android.view.widget.treeview;

public class TreeViewAdapter {
}
