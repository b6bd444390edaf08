// Stand-in for the hl book-component library's tree view (not served): the tree's data.
package com.hl.android.view.widget.treeview;

public class TreeData {
}
