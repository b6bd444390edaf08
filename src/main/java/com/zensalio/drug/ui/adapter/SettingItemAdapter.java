/*
 * Draws the side menu's MenuImageTextean entries, and through BindPlatformAdapter the
 * bind-platform rows, each as an icon from a drawable resource id plus a text.
 */
package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.MenuImageTextean;

import java.util.List;

/**
 * Rows of the side menu: each entry's icon and text.
 */
public class SettingItemAdapter extends ArrayAdapter<MenuImageTextean> {
    /**
     * Kept here because getView inflates the row itself instead of using ArrayAdapter's default
     * text row.
     */
    private final int resource;

    public SettingItemAdapter(Context context, int resource, List<MenuImageTextean> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; both icon and text are set again on every bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        MenuImageTextean item = getItem(position);
        ((ImageView) view.findViewById(R.id.setting_item_icon)).setImageResource(item.mImage);
        ((TextView) view.findViewById(R.id.setting_item_title)).setText(item.mText);
        return view;
    }
}
