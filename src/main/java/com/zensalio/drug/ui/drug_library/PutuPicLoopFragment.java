/*
 * Shows a full-screen pager of images whose paths arrive in the "path" string list argument, with
 * a circle indicator. Each page is a ZoomImageView that Glide loads as a bitmap sized 600 by 600,
 * with zoom from 1x to 6x and 2.5x on double tap. Tapping an image or the close button pops the
 * host activity's back stack.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;
import com.android.customviews.widget.ZoomImageView;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;

import java.util.ArrayList;

public class PutuPicLoopFragment extends BaseFragment
        implements View.OnClickListener, ZoomImageView.OnViewTapListener {
    @BindView(R.id.loading_progress) ProgressBar mLoadingProgress;
    @BindView(R.id.close) ImageButton mClose;
    @BindView(R.id.drugmake_viewpager) MutipleTouchViewPager mViewPager;
    @BindView(R.id.drugmake_indicator) CircleIndicator mPageIndicator;
    private ArrayList<String> paths;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must carry a "path" list, as given through newInstance. paths is read here,
        // before the view exists, and used in onViewCreated.
        paths = getArguments().getStringArrayList("path"); // 获取传过来的图片路径
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_putu_layout, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClose.setOnClickListener(this);
        // An alpha of 250 out of 255 leaves the indicator background almost opaque.
        mPageIndicator.getBackground().setAlpha(250);
        // The list is copied into an array for the pager adapter, and each entry becomes one page.
        mViewPager.setAdapter(new PutuPicPagerAdapter(activity, paths.toArray(new String[paths.size()])));
        mPageIndicator.setViewPager(mViewPager);
    }

    public static PutuPicLoopFragment newInstance(Bundle args) {
        PutuPicLoopFragment self = new PutuPicLoopFragment();
        self.setArguments(args);
        return self;
    }

    /**
     * Closing pops the host activity's back stack, the same as tapping an image in onViewTap.
     */
    @Override public void onClick(View v) {
    	activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Creates one zoomable page for each path in items.
     */
    class PutuPicPagerAdapter extends ArrayPagerAdapter<String> {

        final PutuPicLoopFragment fragment = PutuPicLoopFragment.this;

        public PutuPicPagerAdapter(Context context, String[] items) {
            super(context, items);

        }

        /**
         * Starts a Glide load of the path at this position into PutuPicLoadTarget, sets the zoom
         * limits and the tap listener, then adds the view to the pager and returns it as the page
         * object.
         */
        @Override public Object instantiateItem(ViewGroup container, final int position) {
            ZoomImageView zoomImageView = new ZoomImageView(activity);
            Glide.with(activity).load(items[position])
                    .asBitmap()
                    .override(600, 600)
                    .dontAnimate()
                    .into(new PutuPicLoadTarget(PutuPicPagerAdapter.this, zoomImageView));
            // 设置最大缩放倍数
            zoomImageView.setMaxScale(6.0F);
            // 设置双击缩放倍数
            zoomImageView.setMediumScale(2.5F);
            // 设置初始缩放倍数
            zoomImageView.setMinimumScale(1f);

            zoomImageView.setOnViewTapListener(PutuPicLoopFragment.this);
            container.addView(zoomImageView);
            return zoomImageView;
        }
    }

    @Override public void onViewTap(View view, float x, float y) {
    	activity.getSupportFragmentManager().popBackStack();
    }

}
