/*
 * Pager whose pages are grids of indications. Each page inflates a GridView, binds that page's
 * list of image and title maps from items, and attaches a click listener that remembers the page.
 * A click is turned into an index into AppConstants.INDICATION_IDS, and a search for that
 * indication is started.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.util.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class IndicationPagerAdapter extends ArrayPagerAdapter {
    public IndicationPagerAdapter(Context context, Object[] items) {
        super(context, items);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = (GridView) View.inflate(context, R.layout.item_main_indication_vp, null);
        bindGrid(gridView, position);
        container.addView(gridView);
        return gridView;
    }

    private void bindGrid(GridView gv, int position) {
        // Each element of items must be an ArrayList of maps keyed by "image" and "title"; any
        // other type fails this cast.
        final ArrayList<HashMap<String, Object>> items = (ArrayList<HashMap<String, Object>>) this.items[position];
        SimpleAdapter gridViewAdapter = new SimpleAdapter(gv.getContext(),
                items,//数据来源
                R.layout.item_main_indication_gv,
                new String[]{"image", "title"},
                new int[]{R.id.indication_image, R.id.indications_tv});
        gv.setAdapter(gridViewAdapter);

        gv.setOnItemClickListener(IndicationItemClickListener.of(this, position));
    }

    void openIndication(int page, int position) {
        // each page holds eight indications
        final int index = page % 8 * 8 + position;
        String indication = AppConstants.INDICATION_IDS[index];
        SearchUtil.startSearch(new SearchUtil.Builder(context)
                .itemType(1).type(-1).indication(indication).build());
    }

}
