/*
 * Horizontal pager of icon-and-title items split over three pages, with a circle indicator beneath
 * it. The views are bound in onFinishInflate. loadData must run after that, because it reads the
 * string array through the saved context, builds the page lists and hands them to a new adapter.
 * dispatchTouchEvent keeps the parent from taking horizontal swipes but gives vertical drags back
 * to it.
 */
package com.zensalio.drug.widget.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.IndicationPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Indicator extends RelativeLayout implements AppConstants {

    @BindView(R.id.indication_vp)
    protected ViewPagerFixed mIndicationVp;
    @BindView(R.id.pagerindicator)
    protected CircleIndicator  mIndicator;
    private Context context;
    /**
     * Each page is a list of maps with an "image" and a "title" key; every loadData call rebuilds
     * the outer list.
     */
    private ArrayList<ArrayList<HashMap<String,Object>>> pageData;
    /**
     * Touch-down point, truncated to whole pixels, from which each ACTION_MOVE measures its drift.
     */
    private int downX;
    private int downY;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Indicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void loadData(){
        String[] item_names;
        pageData = new ArrayList<ArrayList<HashMap<String, Object>>>(2);

        // The array must hold at least 16 titles, and INDICATION_ICONS at least as many entries as
        // the array, or the indexing below throws; item i always pairs title i with icon i.
        item_names = context.getResources().getStringArray(R.array.INDICATOR_ARRAY);
        ArrayList<HashMap<String,Object>> data = new ArrayList<HashMap<String,Object>>(8);
        for(int i = 0; i < 8; i++){
            HashMap<String,Object> map = new HashMap<String,Object>(2);
            map.put("image",INDICATION_ICONS[i]);
            map.put("title",item_names[i]);
            data.add(map);
        }
        pageData.add(data);

        // The second page takes items 8 to 15 by shifting the loop index by 8.
        data = new ArrayList<HashMap<String,Object>>(8);
        for(int i = 0 ; i < 8; i++){
            HashMap<String,Object> map = new HashMap<String,Object>(2);
            map.put("image", INDICATION_ICONS[i+8]);
            map.put("title",item_names[i+8]);
            data.add(map);
        }

        pageData.add(data);

        data = new ArrayList<HashMap<String,Object>>(8);
        // The third page takes everything from index 16 to the array's end, so 20 titles give
        // pages of 8, 8 and 4, and exactly 16 titles leave it empty.
        for(int i = 16; i < item_names.length; i++){
            HashMap<String,Object> map = new HashMap<String,Object>(2);
            map.put("image",INDICATION_ICONS[i]);
            map.put("title",item_names[i]);
            data.add(map);
        }
        pageData.add(data);

        bindPagers();
    }

    private void bindPagers() {
        // toArray hands the adapter the three page lists as an Object array.
        IndicationPagerAdapter adapter = new IndicationPagerAdapter(context, pageData.toArray());
        mIndicationVp.setAdapter(adapter);
        mIndicator.setViewPager(mIndicationVp);
        // The indicator count is fixed at 3, matching the three pages that loadData builds.
        mIndicator.setPageCount(3);
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor the views stay unbound, so loadData must not be called there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //通知父容器不要拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int disX = Math.abs(moveX - downX);
                int disY = Math.abs(moveY - downY);
                //如果y轴滑动距离大于x轴滑动距离,不消耗触摸事件,反之则消耗触摸事件
                if (disY > disX) {
                    //父容器可以拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Equal or mostly horizontal drift keeps the parent locked out; for example,
                    // 30 px across and 5 px down stays with the pager.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // The event always continues through the normal dispatch, so the pager still receives
        // every action whichever way the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}
