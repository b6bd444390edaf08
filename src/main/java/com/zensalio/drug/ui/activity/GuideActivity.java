/*
 * Shows five guide fragments in a DirectionViewPager with a circle indicator, a parallax page
 * transformer and backgrounds that change with swipe direction. As each fragment is added, it
 * registers its child view ids in pageChildIds under its getGuideCount value. The transformer
 * looks these ids up by the page view's id, so each page root's id must equal that value. The
 * listener swaps the pager and root backgrounds from a five-entry array and fades both while
 * scrolling.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.GuideFragmentAdapter;
import com.zensalio.drug.ui.fragment.BaseGuideFragment;
import com.zensalio.drug.ui.fragment.GuideFragment0;
import com.zensalio.drug.ui.fragment.GuideFragment1;
import com.zensalio.drug.ui.fragment.GuideFragment2;
import com.zensalio.drug.ui.fragment.GuideFragment3;
import com.zensalio.drug.ui.fragment.GuideFragment4;
import com.android.customviews.indicator.CircleIndicator;
import com.androidquery.AQuery;
import com.zensalio.drug.widget.viewpager.DirectionViewPager;

public class GuideActivity extends AppCompatActivity {

    RelativeLayout rootLayout;
    DirectionViewPager viewPager;
    CircleIndicator indicator;
    GuideFragmentAdapter pagerAdapter;
    private AQuery viewFinder;

    /**
     * Passed to the transformer: the first child moves 1.2 page widths times the position, and
     * each later child moves half as far as the one before.
     */
    final float scaleFactor = 1.2f;
    final float decayFactor = 0.5f;

    /**
     * Maps a page root's id to the ordered child ids that ParallaxPageTransformer moves.
     */
    SparseArray<int[]> pageChildIds = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    public void initViews() {
        viewFinder = new AQuery(this);
        rootLayout = (RelativeLayout) viewFinder.id(R.id.root_view).getView();
        viewPager = (DirectionViewPager) viewFinder.id(R.id.id_viewpager).getView();
        indicator = (CircleIndicator) viewFinder.id(R.id.indicator).getView();

        pagerAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), this);

        addFragments();

        // Fragments are added before setAdapter so the pager finds all pages when it first reads
        // the adapter.
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        viewPager.setPageTransformer(true, new ParallaxPageTransformer(scaleFactor, decayFactor));

        viewPager.setDirectionPageListener(new DirectionPageListener());
    }

    private void addFragments() {
        addFragment(new GuideFragment0());
        addFragment(new GuideFragment1());
        addFragment(new GuideFragment2());
        addFragment(new GuideFragment3());
        addFragment(new GuideFragment4());
    }

    private void addFragment(BaseGuideFragment fragment) {
        pagerAdapter.addFragment(fragment);
        pageChildIds.put(fragment.getGuideCount(), fragment.getImageIds());
    }

    class DirectionPageListener implements DirectionViewPager.DirectionPageListener {

       /**
        * One background per guide page, indexed by page position, so its length must match the
        * number of fragments added.
        */
       int[] backgrounds = new int[]{
               R.mipmap.prereg_bg_01,
               R.mipmap.prereg_bg_02,
               R.mipmap.prereg_bg_03,
               R.mipmap.prereg_bg_04,
               R.mipmap.prereg_bg_05};

        @Override
        public void onDirectionChanged(boolean isNext, int directionType) {
            // Only direction type 1 is handled: the pager shows the background of the page being
            // swiped toward, at currentItem plus or minus 1, and that index must stay within 0 to
            // 4.
            switch (directionType) {
                case 1:
                    int currentItem = viewPager.getCurrentItem();
                    viewPager.setBackgroundResource(isNext ? backgrounds[currentItem + 1] : backgrounds[currentItem - 1]);
                    break;

            }
        }


        @Override
        public void onPageSelected(int position) {
            // Clears the pager's temporary swipe background and puts the selected page's
            // background on the root layout.
            viewPager.setBackgroundDrawable(null);

            rootLayout.setBackgroundResource(backgrounds[position]);
        }


        @Override
        public void onPageScrolled(boolean toRight, int relativePosition, float positionOffset, int positionOffsetPixels) {
            // Alpha follows the swipe: to the right it uses the offset directly, otherwise its
            // complement. Example: an offset of 0.3 gives 0.3 to the right and 0.7 the other way.
            float alpha = toRight ? positionOffset : 1.0f - positionOffset;

            viewPager.setAlpha(alpha);
            rootLayout.setAlpha(alpha);
        }
    }

    class ParallaxPageTransformer implements ViewPager.PageTransformer {

        float scaleFactor;
        float decayFactor;

        public ParallaxPageTransformer(float scaleFactor, float decayFactor) {
            this.scaleFactor = scaleFactor;
            this.decayFactor = decayFactor;
        }

        @Override
        public void transformPage(View page, float position) {
            // 各层子 View 按递减的系数平移，形成视差
            float factor = page.getWidth() * scaleFactor;
            // Example: with width 1000 and position 0.5, the first child moves 600 px, the second
            // 300 and the third 150. The page must be a ViewGroup whose id has an entry in
            // pageChildIds. Missing child views are skipped but still halve the factor.
            ViewGroup vg = (ViewGroup) page;
            int id = vg.getId();
            int[] ids = pageChildIds.get(id);
            for (int idx : ids) {
                View view = page.findViewById(idx);
                if(view!=null){
                    view.setTranslationX(factor * position);
                }
                factor *= decayFactor;
            }
        }
    }


}
