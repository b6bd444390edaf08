/*
 * Enables swipe-back by calling SwipeBackHelper in onCreate, onPostCreate and onDestroy. Right
 * after registration the page gets swipe-back on, a swipe edge value of 0.5 and a relate offset of
 * 300.
 */
package com.base;

import android.os.Bundle;

import com.swipeback.SwipeBackHelper;

public class BaseSwipeBackActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true)
                .setSwipeEdgePercent(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(300);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
