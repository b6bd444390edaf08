/*
 * Pager adapter that builds one drug fragment per tab title. The page count is the size of titles,
 * and each page's fragment comes from DrugFragmentFactory, given the shared context and drug plus
 * the title at that position. The title string therefore decides which fragment a page gets.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.drug_library.DrugFragmentFactory;

import java.util.List;

public class DrugPagerAdapter<T> extends FragmentPagerAdapter {

    private final List<String> titles;

    private final Context context;

    private final DrugModel drug;

    public DrugPagerAdapter(FragmentManager fm, final Context context, DrugModel drug, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.context = context;
        this.drug = drug;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return DrugFragmentFactory.createFragment(context, drug, titles.get(position));
    }

}
