/*
 * Holds a growing list of fragments and pages through them by index; the page count is the list's
 * size.
 */
package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments in the order they were added (the guide's pages, the older home's tabs).
 */
public class GuideFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public GuideFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Notifying lets an attached pager see the new count; getItem runs once per position, so a
        // fragment has to be added before its page is first shown.
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
