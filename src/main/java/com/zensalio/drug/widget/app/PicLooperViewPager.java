/*
 * Shows banner entries in an auto-scrolling ViewPager that advances every 3000 ms, each page sized
 * from the screen width, with neighbouring pages pulled closer by a negative page margin.
 * onFinishInflate finds the pager and computes the page size; setData must come after it, filling
 * items and installing a fresh BannerPagerAdapter and page transformer before auto-scroll starts.
 * The adapter maps any requested position onto the item array, loads banner images by URL and
 * attaches a click handler that builds a link bean with the book id and logs the position. With no
 * data a single default drawable page is shown.
 */
package com.zensalio.drug.widget.app;

import com.zensalio.util.DensityUtil;
import com.android.common.util.ScreenUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.zensalio.drug.R;
import com.zensalio.drug.model.MBannerModelBook;
import com.zensalio.drug.model.UrlListDetailBean;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.AnalyticsUtil;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.zensalio.drug.widget.viewpager.DefaultPageTransformer;

import java.util.ArrayList;

/**
 * 图片自动循环滚动轮播（ViewPager）
 */
public class PicLooperViewPager extends RelativeLayout {
    private Context context;
    /**
     * Holds banner entries or, when there is no data, exactly one Integer drawable id.
     */
    private ArrayList<Object> items;
    private static final int DEFAULT_COUNT = 3;
    private static final boolean AUTO_LOOP = true;

    private int itemWidth, itemHeight;
    AutoScrollViewPager viewPager;

    public PicLooperViewPager(Context context) {
        this(context, null);
    }

    public PicLooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public void setData(ArrayList<MBannerModelBook.Nodes.Android> originalData) {
        fillItems(originalData);
        setupViewPager(context);
        viewPager.setInterval(3000L);
        viewPager.startAutoScroll();
    }

    public void fillItems(ArrayList<MBannerModelBook.Nodes.Android> originalData) {

        items = new ArrayList<>();

        if (originalData != null && originalData.size() > 0) {
            items.addAll(originalData);
        } else {
            items.add(R.drawable.banner_default_640x120_ipone5);
        }
    }

    public void setScrollFactor(double factor) {

        viewPager.setScrollFactor(factor);
    }

    private void setupViewPager(Context context) {
        // Each call builds a new adapter from an array snapshot of items, so later changes to
        // items show only after another setData.
        viewPager.setAdapter(new BannerPagerAdapter(context, items.toArray()));
        try {
            // The transformer is created by reflection; if that throws, the stack trace is printed
            // and the pager keeps no custom transformer.
            viewPager.setPageTransformer(true, DefaultPageTransformer.class.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        viewPager.setScrollFactor(5.0);
        viewPager.setBorderFactor(5.0);
    }



    private void setItemClick(ImageView view, final int position) {

        if (view.getTag() == null)
            return;
        MBannerModelBook.Nodes.Android originalData = (MBannerModelBook.Nodes.Android) view.getTag();
        // The link bean takes navto, list, weburl and bookid from the tagged entry and leaves the
        // detail argument null.
        UrlListDetailBean urlListDetailBean = new UrlListDetailBean(originalData.node.navto,
                null,
                null,
                originalData.node.list,
                originalData.node.weburl, originalData.node.bookid);
        //%2、用FloatLinkClickListener设置点击响应
        FloatLinkClickListener clickListener = new FloatLinkClickListener(context, urlListDetailBean);
        clickListener.setCallback(v -> onItemClicked(position, v));
        view.setOnClickListener(clickListener);
    }

    //广告统计
    private void onItemClicked(int position,View view){
        //统计点击广告事件
        AnalyticsTracker.trackItemClick(context, position);
        //记录点击广告事件
        AnalyticsUtil.logBannerClick(context, position);
    }


    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            viewPager = (AutoScrollViewPager) findViewById(R.id.picslooper);
            viewPager.setFocusable(true);

            //计算 itemwidth layoutparams
            int padding = DensityUtil.dipToPx(context, 50f);
            // Example: on a 1080 px screen where 50 dp is 150 px, itemWidth is 1080 - 300 = 780
            // and itemHeight is (int)(780 * 0.375) = 292, an 8:3 page.
            itemWidth = ScreenUtil.getScreenWidth(context) - padding * 2;
            itemHeight = (int) (itemWidth * 0.375);

            viewPager.setOffscreenPageLimit(3);//设置缓存页面，当前页面的相邻N各页面都会被缓存
            // A negative margin of half the padding, -75 px in that example, draws adjacent pages
            // 75 px closer together.
            viewPager.setPageMargin(-padding /2);


            setOnTouchListener(new TipsWebViewClient(this));
        }
        super.onFinishInflate();
    }

    class BannerPagerAdapter extends ArrayPagerAdapter {

        private BannerPagerAdapter(Context ctx, Object[] items) {

            super(ctx, items);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {

            //把任意位置映射到 [0, getCount()) 范围内
            final int position = (getCount() + pos % getCount()) % getCount();
            // The bracket indexing reads the array held by the adapter, not the outer items list.
            Object item = items[position];

            ImageView pic = new ImageView(context);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth,itemHeight);

            if (item instanceof MBannerModelBook.Nodes.Android ) {

                ImageLoader.getInstance(context)
                        .display(pic,((MBannerModelBook.Nodes.Android) item).node.image,
                                new AdManager(pic));
                pic.setTag(item);
                // The mapped position, not the raw pager position, is what the click logs.
                setItemClick(pic,position);
            } else {
                pic = new ImageView(context);
                pic.setImageResource((Integer) item);
            }
            // Every page gets the fixed itemWidth by itemHeight computed in onFinishInflate.
            pic.setLayoutParams(params);

            container.addView(pic);
            return pic;
        }
    }
}
