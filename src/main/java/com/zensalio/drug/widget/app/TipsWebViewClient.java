package com.zensalio.drug.widget.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * The book banner shows its neighbouring pages beside the current one, outside the pager's own
 * width: touches there are handed on to the pager, so they turn its pages too.
 */
class TipsWebViewClient implements View.OnTouchListener {

    final PicLooperViewPager view;

    TipsWebViewClient(PicLooperViewPager view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return view.viewPager.dispatchTouchEvent(event);
    }
}
