package callback;

import android.widget.AbsListView;

/**
 * Scroll events a tab page passes to the host that moves the shared header.
 */
public interface ScrollTabListener {

    void adjustScroll(int position, int positionOffset, int positionOffSetPixels);

    void onScrollStateChanged(boolean isFirstVisible, int pos, int top, int lastVisibleItem);

    void onScrollEnd();

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
