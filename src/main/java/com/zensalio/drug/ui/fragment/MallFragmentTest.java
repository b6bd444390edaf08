/*
 * Shows a list of 100 generated strings below a header view whose grid shows the same strings.
 * onCreate fills the items and sets the list adapter; onViewCreated inflates the header, binds its
 * grid and adds it above the list.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

public class MallFragmentTest extends BaseListFragment {
    private List<String> items = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_test, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillItems();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_expandable_list_item_1, items);
        setListAdapter(adapter);
    }

    private void fillItems() {
        for (int i = 0; i < 100; i++) {
            // Each entry is its index written twice, so i = 7 gives "77" and i = 12 gives "1212".
            items.add("" + i + i);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View headerView = View.inflate(activity, R.layout.fragment_buymall_adheader, null);
        bindHeaderGrid(headerView);
        listView.addHeaderView(headerView);
    }

    private void bindHeaderGrid(View headerView) {
        GridView headergrid = (GridView) headerView.findViewById(R.id.gridview_header);
        // The grid's adapter shares the items list with the list adapter, so both show the same
        // 100 entries.
        ArrayAdapter<String> headerGridAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_expandable_list_item_1, items);
        headergrid.setAdapter(headerGridAdapter);
    }

}
