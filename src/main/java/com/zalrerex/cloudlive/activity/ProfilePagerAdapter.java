/*
 * Supplies a fixed list of fragments and a parallel titles array to the pager by position, so
 * titles needs at least as many entries as the fragments list. It keeps a reference to the screen
 * so that a page switch can post a title-bar update on the screen's handler.
 */
package com.zalrerex.cloudlive.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直播与回放界面下方的页面（聊天、提问、专辑）
 */
class ProfilePagerAdapter extends FragmentPagerAdapter {
    final BasicHtActivity activity;
    private final List<Fragment> fragments;
    private final String[] titles;

    ProfilePagerAdapter(BasicHtActivity activity, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when the fragment manager has no fragment
        // for it yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** On a page switch a shown title bar hides; a hidden one stops its timer. */
    void onPageSwitched() {
        // Posted to run in a later main-thread message.
        activity.handler.post(new TitleBarToggleRunnable(this));
    }
}
