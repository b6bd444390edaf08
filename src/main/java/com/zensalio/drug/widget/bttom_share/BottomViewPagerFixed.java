/*
 * A view pager that splits share entries into pages of eight and sizes its height to its tallest
 * page. setup paginates the flat list and installs a pager adapter that turns each page into a
 * grid. onMeasure measures the page views that are currently attached before the pager itself is
 * measured.
 */
package com.zensalio.drug.widget.bttom_share;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.widget.RecyclerItemListener;

import java.util.ArrayList;
import java.util.List;

public class BottomViewPagerFixed extends ViewPagerFixed {

    public BottomViewPagerFixed(Context context) {
        super(context);
    }

    public BottomViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(RecyclerItemListener.ItemClickCallback listener, BottomSheetDialog dialog, List<ShareItem> data) {
        // The pages are subList views backed by data, so data must not be structurally changed
        // afterwards.
        List<List<ShareItem>> paged = paginate(data);
        this.setAdapter(new BottomViewPagerAdapter(paged, dialog, listener));
    }

    // splits the items into pages of 8
    private List<List<ShareItem>> paginate(List<ShareItem> data) {
        List<List<ShareItem>> pages = new ArrayList<>();
        int total = data.size();
        // Example: 19 entries give num = 2 full pages, [0,8) and [8,16), and the remainder check
        // below adds [16,19). An empty list gives no pages.
        int num = total / 8;
        for (int i = 0; i < num; i++) {
            pages.add(data.subList(i * 8, i * 8 + 8));
        }

        if (total % 8 != 0) {
            pages.add(data.subList(num * 8, total));
        }
        return pages;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each child is measured with an unspecified height, so it reports its natural height
            // rather than one imposed by the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int measuredHeight = view.getMeasuredHeight();
            if (measuredHeight > maxChildHeight) {
                maxChildHeight = measuredHeight;
            }

        }
        // The pager height is fixed at exactly the tallest child; with no attached children this
        // is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY));
    }
}
