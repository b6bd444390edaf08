/*
 * Hosts the school tab: a ViewPager with two pages, courses and reviews, each a SchoolListFragment
 * that shows a portal index page for typeShow 1 or 2, with a TabLayout tied to the pager. After
 * setup, each tab view gets 34-pixel side margins. Becoming visible records a "学院" click and
 * passes the visibility to setViewPager.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.base.BaseFragment;
import com.zensalio.drug.R;

public class SchoolFragment extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewPager)
    ViewPagerFixed mViewPager;

    public static Fragment newInstance() {
        return new SchoolFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(new SchoolTabPagerAdapter(getChildFragmentManager()));
        // The second argument true makes the tabs refresh when the adapter's data changes.
        mTabs.setupWithViewPager(mViewPager, true);

        for (int i = 0; i < mTabs.getTabCount(); i++) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i of
            // that strip is tab i's view.
            View tab = ((ViewGroup) mTabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // A raw pixel value, not dp, so the gap looks different on screens of different
            // density.
            int width = 34;
            layoutParams.setMargins(width, 0, width, 0);
            tab.requestLayout();
        }

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 计数(由SchoolListFragment处理)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The click is counted only once an activity is attached and the fragment is added, since
        // the hint can arrive before either is true.
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("学院");
        }
        setViewPager(mViewPager, isVisibleToUser);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school, container, false);
    }

    private static class SchoolTabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Each pair holds a title string resource and a page URL, and newInstance turns the pair
         * into the child fragment's arguments.
         */
        private Pair<Integer, String> classTabPair = new Pair<>(R.string.school_class,
                "https://ugc.portal.example/snsPros/weibo/toCurrIndex?typeShow=1");
        private Pair<Integer, String> reviewTabPair = new Pair<>(R.string.school_review,
                "https://ugc.portal.example/snsPros/weibo/toCurrIndex?typeShow=2");

        public SchoolTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 falls through to the review tab.
            switch (position) {
                case 0:
                    return UiThreadUtils.getString(classTabPair.first);
                case 1:
                default:
                    return UiThreadUtils.getString(reviewTabPair.first);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the page's fragment is not already held
            // by the child FragmentManager, so each tab's fragment is normally built once.
            switch (position) {
                case 0:
                    return SchoolListFragment.newInstance(classTabPair);
                case 1:
                default:
                    return SchoolListFragment.newInstance(reviewTabPair);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
