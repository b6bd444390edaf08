/*
 * Grid click handler bound to one pager page. It keeps the page index it was created with and, on
 * each click, passes that page and the clicked grid cell's position to
 * IndicationPagerAdapter.openIndication.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.view.View;
import android.widget.AdapterView;

final class IndicationItemClickListener implements AdapterView.OnItemClickListener {
    private final IndicationPagerAdapter adapter;
    private final int position;

    private IndicationItemClickListener(IndicationPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static AdapterView.OnItemClickListener of(IndicationPagerAdapter adapter, int position) {
        return new IndicationItemClickListener(adapter, position);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.openIndication(this.position, position);
    }
}
