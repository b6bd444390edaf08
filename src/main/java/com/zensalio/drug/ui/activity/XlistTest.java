/*
 * Demo screen that fills an XListView with 44 alternating "android"/"ios" rows using a stock
 * single-line item layout. The xlist_test layout must hold an XListView with the id
 * android.R.id.list, or the cast fails.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.listview.XListView;

import java.util.ArrayList;
import java.util.Arrays;

public class XlistTest extends AppCompatActivity{
	XListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist_test);
		listView=(XListView)findViewById(android.R.id.list);
		String items[] = { "android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios", "android", "ios", "android", "ios",
				"android", "ios" };
		// Copying into an ArrayList gives the adapter a resizable list, so adding or removing
		// items works; a bare Arrays.asList list would throw on these calls.
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, new ArrayList<String>(
				Arrays.asList(items))));

	}
}
