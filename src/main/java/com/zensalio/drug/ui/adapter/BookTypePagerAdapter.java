/*
 * Builds one Tab1ListFragment per book type, in list order, and wires each to the shared
 * ScrollTabListener with its page index so the host can tell which page scrolled. Each page is
 * also kept by position so the host can reach it later through getFragment.
 */
package com.zensalio.drug.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zensalio.drug.ui.fragment.ScrollTabHolderFragment;
import com.zensalio.drug.ui.fragment.Tab1ListFragment;

import java.util.List;

import callback.ScrollTabListener;

/**
 * One book list page (Tab1ListFragment) a book type; each page tells the host, as its position,
 * how its list scrolls.
 */
public class BookTypePagerAdapter extends FragmentPagerAdapter {

    private final List<CharSequence> bookTypes;
    private final ScrollTabListener listener;
    private final SparseArray<ScrollTabHolderFragment> pages = new SparseArray<>();

    public BookTypePagerAdapter(FragmentManager fm, List<CharSequence> bookTypes, ScrollTabListener listener) {
        super(fm);
        this.bookTypes = bookTypes;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        ScrollTabHolderFragment page = Tab1ListFragment.newInstance(bookTypes.get(position));
        page.setScrollListener(listener);
        page.setScrollPosition(position);
        pages.put(position, page);
        return page;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists for a position; a page the
     * FragmentManager kept or restored comes back through here instead, so its listener and
     * position are set again and the map entry is refreshed.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScrollTabHolderFragment page = (ScrollTabHolderFragment) super.instantiateItem(container, position);
        page.setScrollListener(listener);
        page.setScrollPosition(position);
        pages.put(position, page);
        return page;
    }

    /** The page made for that position. */
    public ScrollTabHolderFragment getFragment(int position) {
        // Null for a position no page has been made for yet.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return bookTypes.size();
    }
}
