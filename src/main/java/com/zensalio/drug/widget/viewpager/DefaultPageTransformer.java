/*
 * Scales each page by its distance from the centre: position 0 keeps scale 1, ±0.5 gives 1 − 0.15
 * × 0.5 = 0.925, and ±1 or farther stays at 0.85.
 */
package com.zensalio.drug.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播页切换效果：当前页原大，两侧的页按离中心的距离缩小到 MIN_SCALE，
 * 与负的页间距配合露出相邻页的边缘
 */
public class DefaultPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
