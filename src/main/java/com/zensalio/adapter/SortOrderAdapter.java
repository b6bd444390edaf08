/*
 * List adapter over the sort order names that shows one row as selected. setSelectedPosition
 * stores that row and refreshes the list, and getView styles each row from it.
 */
package com.zensalio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The sort orders of a drug list; the chosen one is shown selected.
 */
public class SortOrderAdapter extends ArrayAdapter<String> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public SortOrderAdapter(Context context, ArrayList<String> orders) {
        super(context, android.R.layout.simple_list_item_1, orders);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Both branches set the selected state and colour, so a recycled row never keeps the look
        // of its previous position.
        view.setSelected(position == selectedPosition);
        view.setTextColor(position == selectedPosition ? 0xFF1E88E5 : 0xFF333333);
        return view;
    }
}
