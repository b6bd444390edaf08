package com.zensalio.drug.ui.main;

import android.content.Context;
import android.view.View;

import com.zensalio.drug.util.SearchUtil;

/**
 * Shared by the data page's entries: the clicked view's tag is the item type of the drug list to
 * open (3 antibodies, 5 new chemical entities, 6 clinical stage, 7 and 8 their approved ones).
 */
public class MainSearchClickListener implements View.OnClickListener {

    private final Context context;

    public MainSearchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            SearchUtil.startSearch(new SearchUtil.Builder(context).itemType((Integer) tag).build());
        }
    }
}
