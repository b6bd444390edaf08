/*
 * Runs a full-screen, swipeable intro of four images with a dot indicator. Only the last page has
 * a start button, and the button leads to MainActivity. onCreate connects the pager, the page
 * adapter, the indicator and a page transformer in that order. The adapter builds each page on
 * demand from guideImages. The transformer gives the start button a sideways parallax offset as
 * that page scrolls.
 */
package com.zensalio.drug.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.R;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.util.ActivityNavigator;

public class NewFeaturesActivity extends UMengJPushBaseFragmentActivity {

    final float pivotX = 0.5f;
    final float pivotY = 0.5f;

    Integer[] guideImages =
        {
            R.mipmap.prereg_bg_01,
            R.mipmap.prereg_bg_02,
            R.mipmap.prereg_bg_03,
            R.mipmap.prereg_bg_04 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework rejects it, so the
        // no-title and full-screen window setup comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_newfeature_layout);
        ViewPager pager = (ViewPager) findViewById(R.id.picslooper);

        pager.setAdapter(new GuidePagerAdapter(this, guideImages));

        CircleIndicator indicator =
                (CircleIndicator) findViewById(R.id.circle_indicator);
        indicator.setSelectedColor(Color.WHITE);
        indicator.setNormalColor(Color.LTGRAY);
        // The indicator is bound only after the adapter is set, so it can read the page count from
        // the pager.
        indicator.setViewPager(pager);
        pager.setPageTransformer(true, new ParallaxPageTransformer(0.5f, 0.5f));
    }

    private ImageView guideImage;
    ImageView startButton;

    /**
     * Pages come from guideImages, where each position maps to one drawable resource.
     */
    class GuidePagerAdapter extends ArrayPagerAdapter<Integer> {

        public GuidePagerAdapter(Context context, Integer[] objs) {
            super(context, objs);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View guideImageView;
            // Only the final index (3 for four images) inflates the layout that holds the start
            // button. startButton and guideImage are reassigned each time that page is rebuilt.
            if (position == guideImages.length - 1) {
                guideImageView =
                        View.inflate(NewFeaturesActivity.this, R.layout.fragment_guide_pagetwo, null);
                startButton = (ImageView) guideImageView.findViewById(R.id.start);
                startButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startMain();
                    }
                });
                guideImage = (ImageView) guideImageView.findViewById(R.id.image_guide);
                guideImage.setImageResource(guideImages[position]);
                container.addView(guideImageView);
            }
            else {
                // Every other page is a bare ImageView built in code, with no layout inflation.
                guideImageView = new ImageView(NewFeaturesActivity.this);
                ((ImageView) guideImageView).setImageResource(guideImages[position]);
                container.addView(guideImageView);
            }

            // The returned view is the page key the pager later passes back to the adapter.
            return guideImageView;
        }

    }

    /**
     * heightFactor is stored but only widthFactor affects the offset.
     */
    class ParallaxPageTransformer implements ViewPager.PageTransformer {
        float widthFactor;
        float heightFactor;

        public ParallaxPageTransformer(float widthFactor,
                float heightFactor) {
            this.widthFactor = widthFactor;
            this.heightFactor = heightFactor;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {
            // position is 0 for the centred page and ±1 one page away. With a 1080 px wide page
            // and widthFactor 0.5, pageWidth is 540, so at position 0.5 the button moves 270 px
            // further right than the page.
            float pageWidth = view.getWidth() * widthFactor;

            // findViewById returns null on every page except the last, so the other image pages
            // are left untransformed.
            View startView = view.findViewById(R.id.start);
            if (startView != null)
                startView.setTranslationX(pageWidth * position);
        }
    }

    public void startMain() {
        ActivityNavigator.navigateTo(NewFeaturesActivity.this, MainActivity.class);
    }
}
