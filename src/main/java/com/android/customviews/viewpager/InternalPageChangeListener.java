/*
 * Maps page events from a LoopViewPager, whose adapter pages include copies at both ends, to real
 * page positions. It forwards them to each non-null listener in the pager's onPageChangeListeners
 * list. The scroll and idle callbacks also move the pager without animation from adapter index 0
 * or the last index to the matching real page. The two fields carry state from one callback to the
 * next.
 */
package com.android.customviews.viewpager;

import android.support.v4.view.ViewPager;

class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoopViewPager pager;

    private float lastPositionOffset;
    private float lastSelectedPosition;

    InternalPageChangeListener(LoopViewPager pager) {
        this.pager = pager;
        // Starting at -1 means the first zero offset alone never passes the two-zero check in
        // onPageScrolled.
        this.lastPositionOffset = -1;
        this.lastSelectedPosition = -1;
    }

    @Override public void onPageSelected(int position) {
        int realPosition = pager.adapter.toRealPosition(position);

        // Selecting a boundary copy and then landing on its real page give the same real position,
        // so listeners hear that selection once.
        if (lastSelectedPosition != realPosition) {
            lastSelectedPosition = realPosition;

            if (pager.onPageChangeListeners != null) {
                for (int i = 0; i < pager.onPageChangeListeners.size(); i++) {
                    ViewPager.OnPageChangeListener listener =
                            pager.onPageChangeListeners.get(i);
                    if (listener != null) {
                        listener.onPageSelected(realPosition);
                    }
                }
            }
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (pager.adapter != null) {
            int realPosition = pager.adapter.toRealPosition(position);

            // jump silently to the real page once the scroll rests on a boundary copy
            if (positionOffset == 0
                    && lastPositionOffset == 0
                    && (position == 0 || position == pager.adapter.getCount() - 1 )) {
                // The previous offset must be zero too, so the pager has rested across two
                // callbacks before this jump.
                pager.setCurrentItem(realPosition, false);
            }
            position = realPosition;
        }

        lastPositionOffset = positionOffset;

        if (pager.onPageChangeListeners != null) {
            for (int i = 0; i < pager.onPageChangeListeners.size(); i++) {
                ViewPager.OnPageChangeListener listener =
                        pager.onPageChangeListeners.get(i);
                if (listener != null) {
                    // On the last real page the offset isn't passed on. Past halfway, listeners
                    // get page 0 at rest; otherwise they get the last page at rest. With 5 real
                    // pages, position 4 and offset 0.7 report (0, 0, 0).
                    if (position != pager.adapter.getRealCount() - 1) {
                        listener.onPageScrolled(position, positionOffset,
                                positionOffsetPixels);
                    } else {
                        if (positionOffset > .5) {
                            listener.onPageScrolled(0, 0, 0);
                        } else {
                            listener.onPageScrolled(position, 0, 0);
                        }
                    }
                }
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (pager.adapter != null) {
            int position = pager.getCurrentItem_();
            int realPosition = pager.adapter.toRealPosition(position);

            // This is the same silent jump, here triggered when scrolling settles to idle on a
            // boundary index.
            if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == pager.adapter.getCount() - 1)) {
                    pager.setCurrentItem(realPosition, false);
            }
        }

        if (pager.onPageChangeListeners != null) {
            for (int i = 0; i < pager.onPageChangeListeners.size(); i++) {
                ViewPager.OnPageChangeListener listener =
                        pager.onPageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }
    }
}
