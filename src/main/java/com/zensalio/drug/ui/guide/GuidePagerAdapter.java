/*
 * Feeds the guide ViewPager one inflated page per entry in the activity's guideImages array. Each
 * page shows its image, and the last page also shows a start button that opens MainActivity. Pages
 * are added to the container when created and removed when destroyed, and each page view is also
 * its own key object.
 */
package com.zensalio.drug.ui.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.common.util.ActivityLauncher;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.MainActivity;

class GuidePagerAdapter extends PagerAdapter {
    final YDGuideActivity activity;

    GuidePagerAdapter(YDGuideActivity yDGuideActivity) {
        this.activity = yDGuideActivity;
    }

    public int getCount() {
        return this.activity.guideImages.length;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The same layout is inflated for every position, using the application context and no
        // parent.
        View page = View.inflate(this.activity.getApplicationContext(), R.layout.guide_vp_item_last, null);
        // Only the last page shows the start button
        if (position == this.activity.guideImages.length - 1) {
            ImageButton imageButton = (ImageButton) ButterKnife.findById(page, R.id.start_);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(v -> {
                ActivityLauncher.start(activity.activity, MainActivity.class);
            });
        }
        ((ImageView) ButterKnife.findById(page, R.id.image_cover)).setImageResource(this.activity.guideImages[position]);
        // The pager expects instantiateItem to attach the page itself. Returning the same view
        // lets isViewFromObject match a page to its key by identity.
        viewGroup.addView(page);
        return page;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }
}
