/*
 * Finds the Fragment shown at a ViewPager position and sets its user-visible hint. getFragmentAt
 * chooses the lookup by adapter type. For a FragmentStatePagerAdapter it reads the adapter's
 * private fragment list by reflection; otherwise it uses the FragmentManager tag scheme. Either
 * path returns null when no fragment is found.
 */
package com.zensalio.drug.util;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragments {
    public static void setFragmentUserVisible(FragmentManager fm, ViewPager viewPager, boolean isVisible) {
        if (viewPager != null) {
            Fragment fragment = getCurrentFragment(fm, viewPager);
            // Skips a fragment that has no view or is not added, so the hint is set only on a page
            // that is live.
            if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
                fragment.setUserVisibleHint(isVisible);
            }
        }
    }

    /**
     * viewPager must not be null here. setFragmentUserVisible checks this before calling.
     */
    @Nullable
    public static Fragment getCurrentFragment(FragmentManager fm, ViewPager viewPager) {
        return getFragmentAt(fm, viewPager, viewPager.getCurrentItem());
    }

    @Nullable
    public static Fragment getFragmentAt(FragmentManager fm, ViewPager viewPager, int current) {
        List<Fragment> fragments = null;
        Fragment fragment = null;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || !(adapter instanceof FragmentStatePagerAdapter)) {
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>";
            // e.g. pager id 7 at position 2 gives "android:switcher:7:2".
            return fm.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + current);
        }
        // FragmentStatePagerAdapter keeps its fragments in a private field, read it by reflection.
        try {
            Class<?> mFragmentsFiledCls = ArrayList.class;
            // getSuperclass works only when the adapter directly extends
            // FragmentStatePagerAdapter. With a deeper subclass the field is not found, the
            // exception is printed, and the method returns null.
            Field field = adapter.getClass().getSuperclass().getDeclaredField("mFragments");
            if (mFragmentsFiledCls.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                fragments = (List) field.get(adapter);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The list holds only the fragments created so far and may contain nulls, so position 3
        // with a two-entry list returns null.
        if (!(fragments == null || current < 0 || current >= adapter.getCount() || fragments.size() <= current)) {
            fragment = fragments.get(current);
        }
        return fragment;
    }
}
