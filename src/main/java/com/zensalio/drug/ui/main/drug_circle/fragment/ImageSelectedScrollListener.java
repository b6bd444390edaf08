/*
 * Drives the image grid's floating date label: a fling shows it, coming to rest hides it, and
 * while it is visible each scroll update sets its text to the file date of an image near the top.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageUtil;

class ImageSelectedScrollListener implements AbsListView.OnScrollListener {
    final ImageSelectedFragment fragment;

    ImageSelectedScrollListener(ImageSelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling matches neither branch, so the label keeps whatever visibility it
        // already had.
        if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState)// 空闲状态
        {
            fragment.timelineView.setVisibility(View.GONE);
        } else if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) //快速滑动
        {
            fragment.timelineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // update time line text.
        if (fragment.timelineView.getVisibility() == View.VISIBLE) {
            // Uses the item after the first visible one, clamped to the last item: e.g. with 10
            // items and firstVisibleItem 9, the index is 9 rather than 10.
            int index = firstVisibleItem + 1 == view.getAdapter().getCount() ? view.getAdapter().getCount() - 1 : firstVisibleItem + 1;
            Image image = (Image) view.getAdapter().getItem(index);
            if (image != null) {
                fragment.timelineView.setText(ImageUtil.getFileDate(image.path));
            }
        }
    }
}
