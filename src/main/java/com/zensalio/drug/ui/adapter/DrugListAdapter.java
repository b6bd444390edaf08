/*
 * Binds DrugModel items to rows of the given layout, setting title and profile on every bind so a
 * recycled row shows no stale text.
 */
package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.DrugModel;

import java.util.ArrayList;

/**
 * Drug rows of the older lists: each row of the given layout shows the drug's title and profile.
 */
public class DrugListAdapter extends MyBaseAdapter<DrugModel> {
    private final int layoutId;

    public DrugListAdapter(Context context, int layoutId, ArrayList<DrugModel> items) {
        super(context, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated against the parent for its layout params but not attached, since
        // the list view attaches it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        DrugModel data = items.get(position);
        ((TextView) view.findViewById(R.id.drug_title)).setText(data.title);
        ((TextView) view.findViewById(R.id.drug_profile)).setText(data.profile);
        return view;
    }
}
