/*
 * Stateless singleton Interpolator that hands each input fraction to a static LoopViewPager method
 * and returns its value unchanged; get it through getInstance.
 */
package com.android.customviews.viewpager;

import android.view.animation.Interpolator;

final class LoopViewPagerInterpolator implements Interpolator {
    private static final LoopViewPagerInterpolator instance = new LoopViewPagerInterpolator();

    @Override public float getInterpolation(float t) {
        return LoopViewPager.access$1800(t);
    }

    public static Interpolator getInstance() {
        return instance;
    }

    private LoopViewPagerInterpolator() {
    }
}
