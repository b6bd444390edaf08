package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.model.DrugModel;

import java.util.ArrayList;
import java.util.List;

import listener.OnEventListener;

/**
 * Drug rows with a favourite icon and count and a red dot for drugs new since the last look
 * (selectedNames); taps on the row and on the icon go to the listener.
 */
public class DrugListAdapter2 extends MyBaseAdapter<DrugModel> {
    /** Ids of the drugs that show the red dot; the main search page fills it. */
    public static final List<String> selectedNames = new ArrayList<>();
    private final int layoutId;
    private final OnEventListener listener;

    public DrugListAdapter2(Context context, int layoutId, ArrayList<DrugModel> items, OnEventListener listener) {
        super(context, items);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        final DrugModel data = items.get(position);
        ((TextView) view.findViewById(R.id.drug_title)).setText(data.title);
        ((TextView) view.findViewById(R.id.drug_profile)).setText(data.profile);
        view.findViewById(R.id.red_dot_intitle).setVisibility(selectedNames.contains(data.nid) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.drug_favorites_count)).setText(data.flagcounter);
        View favoriteIcon = view.findViewById(R.id.drug_favorites_icon);
        favoriteIcon.setSelected("1".equals(data.favorite));
        favoriteIcon.setOnClickListener(v -> listener.onFavoriteClick(v, data));
        view.setOnClickListener(v -> listener.onItemClick(v, data));
        return view;
    }

    /**
     * Copies favourite and count onto the row of the same drug.
     */
    public void updateItem(DrugModel model) {
        for (DrugModel item : items) {
            if (TextUtils.equals(item.nid, model.nid)) {
                item.favorite = model.favorite;
                item.flagcounter = model.flagcounter;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes the row of the same drug.
     */
    public void removeItem(DrugModel model) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).nid, model.nid)) {
                removeAt(i);
                break;
            }
        }
    }
}
