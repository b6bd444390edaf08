/*
 * Shows a list of strings in a popup, one list_popup_window_item row per string, and reuses rows
 * through PopupViewHolder. setItems swaps the whole list and redraws.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {
	private List<String> items;
	private LayoutInflater inflater;

	public PopupListAdapter(List<String> items, Context context) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List<String> items) {
		// Keeps the new list by reference rather than copying it.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupViewHolder holder = null;

		if (convertView == null) {
			// Passing the parent with attachToRoot false lets the row's XML layout params apply
			// and leaves attaching the row to the list.
			convertView = inflater.inflate(R.layout.list_popup_window_item, parent, false);
			holder = new PopupViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (PopupViewHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));

		return convertView;
	}


	class PopupViewHolder {
		TextView textView;

		public PopupViewHolder(View view) {
			textView = (TextView) view.findViewById(R.id.list_pop_item);
		}
	}
}
