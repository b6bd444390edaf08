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

    /**
     * instantiateItem returns the inflated view itself, so identity is the match.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with no parent; it is attached by hand below and removed in destroyItem.
        View inflate = View.inflate(this.activity.getApplicationContext(), R.layout.guide_vp_item_last, null);
        // Only the last page shows the start button
        if (i == this.activity.guideImages.length - 1) {
            ImageButton imageButton = (ImageButton) ButterKnife.findById(inflate, R.id.start_);
            imageButton.setVisibility(View.VISIBLE);
            // The click starts MainActivity from the guide activity's own self-reference.
            imageButton.setOnClickListener(v -> {
                ActivityLauncher.start(activity.activity, MainActivity.class);
            });
        }
        ((ImageView) ButterKnife.findById(inflate, R.id.image_cover)).setImageResource(this.activity.guideImages[i]);
        viewGroup.addView(inflate);
        return inflate;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
