/*
 * A horizontally scrolling tab bar. setTabs fills an inner TabStrip with one TabView per string,
 * each as wide as the screen width divided by the column count, and attaches a page listener to
 * whichever pager was set beforehand. Page changes arrive through TabBarPageListener or
 * LazyTabBarPageListener, and tab touches through TabClickListener; all of them call
 * setTabSelected, which records the selected TabView and asks the strip to redraw. The strip's
 * onDraw then recolours every tab and draws the underline under the selected one, so the pager
 * setters must be called before setTabs.
 */
package com.android.customviews.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.customviews.viewpager.LazyViewPager;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.pelroza.android.customviews.R;

import java.util.List;

/**
 * 自定义TabBar
 */

public class IndicatorTabBar extends HorizontalScrollView {

    private static final String TAG = "IndicatorTabBar";
    private static final int DEFAULT_MAX_COLUMN = 3;
    /**
     * The single child of this scroll view; it holds every TabView and paints the underline.
     */
    private TabStrip tabStrip;

    /**
     * Reused on every draw of the strip, so onDraw allocates no new Rect.
     */
    private Rect indicatorRect = new Rect();
    private Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * 由 attr 决定
     **/
    private int tabTextSize;
    private int tabTextColor;
    private int tabTextSelectedColor;
    private int tabUnderlineColor;
    private int tabUnderlineHeight;
    /**
     * Default column count for setTabs(List), and also the centring distance that scrollToTab
     * uses.
     */
    private int tabMaxColumn;


    /**
     * 内部计算获得的宽度
     **/
    private int tabWidth;

    /**
     * viewpager 适配
     **/
    ViewPagerFixed viewPagerFixed;
    /**
     * Package-visible, like viewPagerFixed, so TabClickListener can switch the pager page when a
     * tab is touched.
     */
    LazyViewPager lazyViewPager;
    /**
     * Kept so that a later setTabs can unregister it before adding a new one.
     */
    private TabBarPageListener tabBarPageListener;


    /**
     * Null until the first selection; onDraw highlights only the child that is this same object.
     */
    private TabView selectedTab;


    public IndicatorTabBar(Context context) {
        this(context, null);
    }


    public IndicatorTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the strip to the full width of the scroll view when the tabs are narrower than
        // the screen.
        setFillViewport(true);

        tabStrip = new TabStrip(context);
        tabStrip.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);

        addView(tabStrip);

        // Every attribute falls back to a library resource when it is not set in XML, including
        // when attrs is null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTabBar);

        tabTextSize = typedArray.getDimensionPixelSize(R.styleable.IndicatorTabBar_tab_text_size, getResources().getDimensionPixelSize(R.dimen.tab_text_size));
        tabTextColor = typedArray.getColor(R.styleable.IndicatorTabBar_tab_text_color, getResources().getColor(R.color.tab_text_color));
        tabTextSelectedColor = typedArray.getColor(R.styleable.IndicatorTabBar_tab_text_selected_color, getResources().getColor(R.color.tab_text_selected_color));
        tabUnderlineColor = typedArray.getColor(R.styleable.IndicatorTabBar_tab_underline_color, getResources().getColor(R.color.tab_underline_color));
        tabUnderlineHeight = typedArray.getDimensionPixelSize(R.styleable.IndicatorTabBar_tab_underline_height, getResources().getDimensionPixelSize(R.dimen.tab_underline_height));
        tabMaxColumn = typedArray.getInteger(R.styleable.IndicatorTabBar_tab_max_column, getResources().getInteger(R.integer.tab_max_column));

        // The TypedArray is recycled only after all six values have been read.
        typedArray.recycle();

        underlinePaint.setStyle(Paint.Style.FILL);

    }

    /**
     * 设置数据源
     *
     * @param tabs
     */
    public void setTabs(List<String> tabs) {
        // A null or empty list is ignored, and the current tabs stay as they are.
        if (null != tabs && tabs.size() > 0) {
            setTabs(tabs, tabMaxColumn);
        }
    }


    /**
     * 设置数据源
     *
     * @param tabs
     * @param column 列数
     */
    public void setTabs(List<String> tabs, int column) {
        // Clears the previous tabs first, so calling setTabs again replaces the tabs rather than
        // appending to them.
        tabStrip.removeAllViews();

        // Zero or negative column counts fall back to 3.
        int maxColumn = column <= 0 ? DEFAULT_MAX_COLUMN : column;

        int size = tabs.size();

        // 计算tab宽度
        tabWidth = Math.round(getScreenWidth(getContext()) / maxColumn);

        // 遍历数据源
        for (int i = 0; i < size; i++) {
            // tabWidth comes from the screen width, not this view's width: 1080 px over 3 columns
            // gives 360 px. The division is done on ints, so 1000 px over 3 gives 333 before
            // Math.round sees it.
            addTab(i, tabWidth, tabs.get(i));
        }

        // 绑定viewPager
        if (viewPagerFixed != null) {
            // Without removing the old listener, each call to setTabs would add one more listener,
            // and a single page change would reach every one of them.
            if (tabBarPageListener != null) {
                viewPagerFixed.removeOnPageChangeListener(tabBarPageListener);
            }
            tabBarPageListener = new TabBarPageListener(this);
            viewPagerFixed.addOnPageChangeListener(tabBarPageListener);
        }

        if (lazyViewPager != null) {
            lazyViewPager.setOnPageChangeListener(new LazyTabBarPageListener(this));
        }

    }

    /**
     * Scrolls so the given tab sits near the middle column; positions below tabMaxColumn / 2 leave
     * the scroll position unchanged.
     */
    public void scrollToTab(int position) {
        if (position < tabMaxColumn / 2) {
            return;
        }

        // With tabMaxColumn 3 and tabWidth 360, position 4 scrolls to (4 - 1) * 360 = 1080. Tab 4
        // then starts one column in from the left edge, in the middle slot.
        int x = (position - tabMaxColumn / 2) * tabWidth;
        smoothScrollTo(x, 0);
    }

    /**
     * 高亮当前选中的tab
     *
     * @param position
     */
    public void setTabSelected(int position) {
        // getChildAt returns null for an index outside the strip, in which case no tab matches and
        // no underline is drawn.
        selectedTab = (TabView) tabStrip.getChildAt(position);
        Log.d(TAG, "setTabSelected: -------");
        // The highlight and underline are drawn in TabStrip.onDraw, so this only requests that
        // pass.
        tabStrip.postInvalidate();
    }

    /**
     * 设置单屏幕显示最大tab个数
     *
     * @param tabMaxColumn
     */

    public void setTabMaxColumn(int tabMaxColumn) {
        // Only stored; it takes effect at the next setTabs(List) and the next scrollToTab.
        this.tabMaxColumn = tabMaxColumn;
    }


    /**
     * 设置字体大小
     *
     * @param tabTextSize
     */

    public void setTabTextSize(int tabTextSize) {
        // Read only in addTab, so existing tabs keep their size until setTabs runs again.
        this.tabTextSize = tabTextSize;
    }


    /**
     * 设置字体颜色
     *
     * @param tabTextColor
     */

    public void setTabTextColor(int tabTextColor) {
        // Applied in TabStrip.onDraw, so existing tabs change colour on the next redraw.
        this.tabTextColor = tabTextColor;
    }


    /**
     * 设置选中字体颜色
     *
     * @param tabTextSelectedColor
     */

    public void setTabTextSelectedColor(int tabTextSelectedColor) {
        // Read in onDraw for the selected tab, on the next redraw.
        this.tabTextSelectedColor = tabTextSelectedColor;
    }


    /**
     * 设置滑动指针颜色
     *
     * @param tabUnderlineColor
     */

    public void setTabUnderlineColor(int tabUnderlineColor) {
        // onDraw sets this colour on the paint at each draw.
        this.tabUnderlineColor = tabUnderlineColor;
    }

    /**
     * 设置滑动指针高度
     *
     * @param tabUnderlineHeight
     */
    public void setTabUnderlineHeight(int tabUnderlineHeight) {
        // Sets the underline's thickness, measured up from the strip's bottom edge on the next
        // draw.
        this.tabUnderlineHeight = tabUnderlineHeight;
    }


    /**
     * 绑定viewpager
     *
     * @param viewPagerFixed
     */
    public void setViewPagerFixed(ViewPagerFixed viewPagerFixed) {
        // Must be called before setTabs, because the page listener is attached only there.
        this.viewPagerFixed = viewPagerFixed;
    }


    /**
     * 绑定LazyViewPager
     *
     * @param lazyViewPager
     */
    public void setLazyViewPager(LazyViewPager lazyViewPager) {
        // As with the fixed pager, set this before setTabs so the lazy listener gets attached.
        this.lazyViewPager = lazyViewPager;
    }


    /**
     * 设置单个tab
     *
     * @param position
     * @param tabWidth
     * @param tabName
     */
    private void addTab(int position, int tabWidth, String tabName) {
        TabView tab = new TabView(getContext());
        tab.setIndex(position);
        tab.setText(tabName);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setTextColor(tabTextColor);
        // Fixes the TextView's width, so the WRAP_CONTENT layout params below still give exactly
        // tabWidth.
        tab.setWidth(tabWidth);
        // Stored separately because onDraw computes the underline's left edge as index * tabWidth.
        tab.setTabWidth(tabWidth);
        // Each tab gets its own listener bound to its position.
        tab.setOnTabClickListener(TabClickListener.create(this, position));
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * 单个tab
     */
    class TabView extends TextView {

        /**
         * 标记位置
         */
        private int index;

        /**
         * 标记宽度
         **/
        private int tabWidth;

        /**
         * Called on every touch release; set by addTab through TabClickListener.create.
         */
        private TabSelectListener listener;

        public TabView(Context context) {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Centres the label within the fixed tab width.
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.TRANSPARENT);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getTabWidth() {
            return tabWidth;
        }

        public void setTabWidth(int tabWidth) {
            this.tabWidth = tabWidth;
        }

        public void setOnTabClickListener(TabSelectListener listener) {
            this.listener = listener;
        }

        /**
         * Consumes every touch event and never calls super, so the TextView's own click handling
         * does not run.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Fires on any release, including the end of a drag that started on this tab.
                    if (listener != null)
                        listener.onTabSelected(this);
                    break;
            }
            // Returning true for ACTION_DOWN is what keeps the later events, including ACTION_UP,
            // coming to this view.
            return true;
        }
    }

    private class TabStrip extends LinearLayout {

        public TabStrip(Context context) {
            this(context, null);
        }

        public TabStrip(Context context, AttributeSet attrs) {
            super(context, attrs);
            // LinearLayout skips onDraw by default; without this call the underline would never be
            // painted.
            setWillNotDraw(false);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public TabStrip(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            setWillNotDraw(false);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The colour is set again on each draw, so setTabUnderlineColor takes effect without
            // any other call.
            underlinePaint.setColor(tabUnderlineColor);

            // tabStrip is this same strip, accessed through the outer class.
            int childCount = tabStrip.getChildCount();

            for (int i = 0; i < childCount; i++) {
                // The cast relies on addTab being the only way children are added.
                TabView child = (TabView) tabStrip.getChildAt(i);

                if (child.equals(selectedTab)) {
                    child.setTextColor(tabTextSelectedColor);

                    // The underline's left edge assumes every tab has the same width, e.g. index 2
                    // at 360 px starts at 720. Its right edge adds the measured width, so it ends
                    // at 1080.
                    int selectedTabLeft = selectedTab.getIndex() * selectedTab.getTabWidth();
                    indicatorRect.left = selectedTab.getIndex() * selectedTab.getTabWidth();
                    indicatorRect.top = getHeight() - tabUnderlineHeight;
                    indicatorRect.right = selectedTabLeft + selectedTab.getWidth();
                    indicatorRect.bottom = getHeight();
                    Log.d(TAG, "onDraw: ===> select  " + i);
                    canvas.drawRect(indicatorRect, underlinePaint);
                } else {
                    Log.d(TAG, "onDraw: ---> unselect  " + i);
                    child.setTextColor(tabTextColor);
                }

            }
        }
    }

    /**
     * 获屏幕宽度
     *
     * @param context
     */
    public int getScreenWidth(Context context) {
        // Returns the full display width, whatever the width of this view is.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * Implemented by TabClickListener; TabView calls it when a touch is released.
     */
    public interface TabSelectListener {
        void onTabSelected(TabView tabView);
    }
}
