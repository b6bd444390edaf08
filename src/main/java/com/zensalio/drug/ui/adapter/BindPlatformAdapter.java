package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.BindPlatformModel;

import java.util.List;

/**
 * Rows of the bind-platform list: each platform's icon and name.
 */
public class BindPlatformAdapter extends ArrayAdapter<BindPlatformModel> {
    private final int resource;

    public BindPlatformAdapter(Context context, int resource, List<BindPlatformModel> platforms) {
        super(context, resource, platforms);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        BindPlatformModel platform = getItem(position);
        ((ImageView) view.findViewById(R.id.bindplatform_icon)).setImageResource(platform.icon);
        ((TextView) view.findViewById(R.id.bindplatform_title)).setText(platform.platform);
        return view;
    }
}
