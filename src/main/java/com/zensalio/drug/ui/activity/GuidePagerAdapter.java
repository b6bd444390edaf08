/*
 * Feeds the guide pager one page per entry of GuideActivity1's backgroundIds, read afresh at each
 * call. Each page is a new ImageView added to the container and returned as its own key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.zensalio.drug.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The guide's pages: one full-screen picture each, from GuideActivity1's backgrounds.
 */
class GuidePagerAdapter extends PagerAdapter {

    private final GuideActivity1 activity;

    GuidePagerAdapter(GuideActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.backgroundIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        // CENTER_CROP fills the whole page and trims the overflow instead of leaving bars.
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(activity.backgroundIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
