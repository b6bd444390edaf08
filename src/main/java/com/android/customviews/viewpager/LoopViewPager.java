/*
 * Wraps the caller's adapter in a LoopAdapter that adds one copy page at each end, and maps
 * positions between real pages and pager positions: setters add 1, and getCurrentItem maps back
 * through toRealPosition. Change listeners from callers are kept in onPageChangeListeners rather
 * than handed to the pager. Only the InternalPageChangeListener registered in init sits on the
 * pager itself and sees raw positions. Saved state holds the real position.
 */
package com.android.customviews.viewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that pages round: a copy of the last page stands before the first and a copy of the
 * first after the last; resting on a copy jumps to its real page. Positions given to and reported
 * by it are real positions.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Null until setAdapter gets a non-null adapter; the position methods test it before mapping.
     */
    LoopAdapter adapter;
    /**
     * Created on first add; these listeners never reach the superclass's list, so they hear of
     * changes only through code that walks this one.
     */
    List<OnPageChangeListener> onPageChangeListeners;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Goes to super because this class's own addOnPageChangeListener only stores into the
        // callers' list.
        super.addOnPageChangeListener(new InternalPageChangeListener(this));
    }

    @Override
    public void setAdapter(PagerAdapter realAdapter) {
        // A null adapter clears the pager and leaves adapter null, so getCurrentItem then reports
        // 0.
        adapter = realAdapter == null ? null : new LoopAdapter(realAdapter);
        super.setAdapter(adapter);
        if (adapter != null) {
            // Real position 0 is pager position 1, so the pager opens on the first real page, not
            // on the copy of the last.
            setCurrentItem(0, false);
        }
    }

    @Override
    public int getCurrentItem() {
        // With 3 real pages, raw 4 (copy of the first) reports 0 and raw 0 reports 2.
        return adapter != null ? adapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * The position in the pager itself, copies included.
     */
    int getCurrentItem_() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Skips the leading copy: real item 2 lands on pager position 3, so callers must pass real
        // positions.
        super.setCurrentItem(item + 1, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.remove(listener);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Saves the real position, so restoring goes through the same +1 shift in setCurrentItem.
        state.position = getCurrentItem();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not written by this class goes straight to ViewPager.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (adapter != null) {
            // Without an adapter there are no pages, so the saved position is dropped.
            setCurrentItem(saved.position, false);
        }
    }

    /**
     * Listener with empty callbacks, for callers that want only some of them.
     */
    public static class LoopViewPagerPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Wraps the caller's adapter with one copy page at each end.
     */
    static class LoopAdapter extends PagerAdapter {
        final PagerAdapter realAdapter;

        LoopAdapter(PagerAdapter realAdapter) {
            this.realAdapter = realAdapter;
        }

        int getRealCount() {
            return realAdapter.getCount();
        }

        /**
         * Position 0 is the copy of the last page, getCount() - 1 the copy of the first.
         */
        int toRealPosition(int position) {
            int realCount = getRealCount();
            // No real pages: returns 0 rather than taking a modulo by zero.
            if (realCount == 0) {
                return 0;
            }
            // Java's % keeps the sign, so position 0 gives -1 and the next line adds realCount.
            // With 3 real pages this maps 0→2, 1→0, 3→2 and 4→0.
            int realPosition = (position - 1) % realCount;
            return realPosition < 0 ? realPosition + realCount : realPosition;
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // An empty real adapter stays empty instead of showing two copies of nothing.
            return realCount == 0 ? 0 : realCount + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pager positions 0 and n both map to real page n-1, and 1 and n+1 to page 0, so the
            // real adapter may be asked for one real position twice. With one real page, all three
            // pager positions map to 0.
            return realAdapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            realAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            realAdapter.finishUpdate(container);
        }
    }

    public static class SavedState extends AbsSavedState {
        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the superclass state; the Parcel constructor reads in this same order.
            out.writeInt(position);
        }
    }
}
