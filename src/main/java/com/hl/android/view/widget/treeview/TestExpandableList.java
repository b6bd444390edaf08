/*
 * Activity that holds fields for a tree adapter, its tree data, expand and collapse buttons, and
 * an expandable list.
 */
package com.hl.android.view.widget.treeview;

import android.app.Activity;
import android.widget.Button;
import android.widget.ExpandableListView;

public class TestExpandableList extends Activity {
	TreeViewAdapter adapter;
	TreeData treeData;
	Button expandButton, collapseButton;

	ExpandableListView expandableListView;
}
