/*
 * Lays out a horizontal row of tabs, each a RelativeLayout of width screenWidth / visibleCount,
 * and draws a small white triangle at the bottom edge that follows paging. Tabs come either from
 * XML children, resized in onFinishInflate, or from addTabs, which builds them from strings; both
 * paths attach a click listener per index. onSizeChanged and the setters rebuild the triangle in
 * updateIndicator, and onPageScrolled turns a page position and offset into the triangle's shift
 * and a scroll of the tab row that keeps the current tab visible.
 */
package com.zensalio.drug.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.drug.R;

import java.util.List;

/**
 * 可滑动、高可定制的TabIndicator类
 */
public class TabIndicator extends LinearLayout{

    /**
     * With 1/6, a 360 px tab gets a 60 px wide triangle.
     */
    private static final float DEFAULT_WIDTH_RATIO = 1 / 6f; //下标宽度和每份宽度的比例
    private static final int DEFAULT_VISIBLE_COUNT = 3;  //可见个数

    private Paint paint;
    private Path indicatorPath;//下标的路径
    private int indicatorWidth;//下标的宽度
    private int indicatorHeight;//下标的高度
    /**
     * Pixels added to indicatorOffset in dispatchDraw, equal to the tab width times the fractional
     * page position.
     */
    private float scrollOffset;//滚动的偏移值
    private int indicatorOffset;//指示器初始偏移量
    private float widthRatio = DEFAULT_WIDTH_RATIO;//指示器宽度占分取的比例

    int visibleCount = DEFAULT_VISIBLE_COUNT; //可见个数
    ViewPager viewPager;

    public interface PageChangeListener {

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels);
    }
    public PageChangeListener pageChangeListener;
    public void setPageChangeListener(PageChangeListener pageChangeListener) {

        this.pageChangeListener = pageChangeListener;
    }

    public interface ItemClickListener{
         void itemClick(View view, int position);
    }
    ItemClickListener itemClickListener;

    public TabIndicator(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabIndicator);
        visibleCount = array.getInt(0, DEFAULT_VISIBLE_COUNT);
        // Zero or negative counts fall back to 3. Attributes are read by index 0 and 1 of the styleable.
        if (visibleCount <= 0)
            visibleCount = DEFAULT_VISIBLE_COUNT;
        widthRatio =  array.getFloat(1, DEFAULT_WIDTH_RATIO);
        array.recycle();
        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        // CornerPathEffect with radius 3 rounds the triangle's corners.
        paint.setPathEffect(new CornerPathEffect(3));
    }

    public TabIndicator(Context context) {
        this(context, null);
    }

    //完全定制化ondraw()
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path origin is moved to the current indicator x and one pixel below the bottom edge;
        // since the path extends upward, the triangle rises into the view. indicatorPath comes
        // from updateIndicator, which onSizeChanged runs before the first draw.
        canvas.save();
        //计算偏移量(每次指示器初始偏移量+滚动的偏移值)
        canvas.translate(indicatorOffset + scrollOffset, getHeight() + 1);
        //画出指示器(三角形)
        canvas.drawPath(indicatorPath, paint);
        canvas.restore();
        // Children are drawn after the triangle, so tab content that overlaps it covers it.
        super.dispatchDraw(canvas);
    }


    /**
     * 当布局改变时，重新计算指示器的宽度和高度，高度为宽度的 1/(2*sqrt(2))。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIndicator();
    }

    /*设置可见tab个数，为0时忽略*/
    public void setVisibleCount(final int visibleCount) {

        // Only zero is ignored; just the indicator is recomputed, not existing tab widths, so call
        // this before addTabs to size new tabs.
        if (visibleCount == 0)
            return;
        this.visibleCount = visibleCount;
        updateIndicator();
        invalidate();
    }

    public void addTabs(List<String> tabs, final int itemId){
        // A null or empty list leaves the current tabs in place.
        if (tabs == null || tabs.size() <= 0)
            return;
        removeAllViews();
        for (String s: tabs){
            addView(createTabView(s, itemId));
        }
        // Listeners are attached again because removeAllViews discarded the old children.
        setTabClickListeners();
    }


    public TextView getTabTextView(final int position){
        // Assumes the tab's first child is a TextView, as both createTabView paths produce.
        return ((TextView) getTabView(position).getChildAt(0));
    }

    public RelativeLayout getTabView(final int position){
        return ((RelativeLayout) getChildAt(position));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //设置此TabIndicator的监听事件
    public void setTabClickListeners() {

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each listener is bound to the child's index at the time of this call, so reordering
            // children later needs another call.
            getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    //根据layout id创建tab：为0时使用默认的TextView，否则加载该布局
    private RelativeLayout createTabView(final String text, final int itemId){

        RelativeLayout relativeLayout;
        TextView textView;
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (itemId == 0){
            //%1、新建一个可以添加view parent
            relativeLayout = new RelativeLayout(getContext());
            //%2、新建一个view
            textView = new TextView(getContext());
            RelativeLayout.LayoutParams textviewLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textviewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textviewLp);
            //%3、将view添加到可以添加view的parent中
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            relativeLayout.addView(textView);
        }else {
            // A custom layout must have a RelativeLayout root whose first child is a TextView, or
            // these casts throw ClassCastException.
            relativeLayout = ((RelativeLayout) View.inflate(getContext(), itemId, null));
            textView = ((TextView) relativeLayout.getChildAt(0));
        }

        textView.setText(text);
        // The width comes from the screen, not this view, e.g. 1080 / 3 = 360 px per tab.
        layoutParams.width = getScreenWidth() / visibleCount;
        relativeLayout.setLayoutParams(layoutParams);

        ViewGroup parent = (ViewGroup) relativeLayout.getParent();
        // Detaching first keeps addView in addTabs from throwing for a view that already has a
        // parent.
        if (parent != null){
            parent.removeView(relativeLayout);
        }
        return relativeLayout;
    }

    private void updateIndicator(){
        // Integer division comes first: width 1080, visibleCount 3 and ratio 1/6 give 1080 / 3 =
        // 360, then 60; the screen cap 1080 / 3 * 1/6 is also 60.
        indicatorWidth = (int) (getWidth() / visibleCount * widthRatio);
        //指示器宽度 不能超过 screen的 1/3 乘以比例;
        indicatorWidth = (int) Math.min(getScreenWidth() /3 * widthRatio, indicatorWidth);
        indicatorPath = new Path();
        // Height 60 / 2 / sqrt(2) truncates to 21; the path runs along y = 0 with its apex at -21,
        // so it points upward.
        indicatorHeight = (int) (indicatorWidth / 2 / Math.sqrt(2));
        indicatorPath.moveTo(0,0);
        indicatorPath.lineTo(indicatorWidth,0);
        indicatorPath.lineTo(indicatorWidth/2, -indicatorHeight);
        indicatorPath.close();

        // Centres the triangle under the first tab: 360 / 2 - 60 / 2 = 150.
        indicatorOffset = getWidth()/visibleCount/2 - indicatorWidth/2;
    }


    //页面滚动时，计算指示器偏移并滚动tabs
    public void onPageScrolled(int position, float positionOffset){

        //按屏幕宽度等分计算指示器偏移
        scrollOffset = getScreenWidth() / visibleCount * (position + positionOffset);

        //在某项选择的时候利用scrollTo()滚动
        int tabWidth = getScreenWidth() / visibleCount;
        // The row scrolls only while moving forward from index visibleCount - 2 or later and only
        // if more tabs exist than fit; the formula keeps the current tab at slot visibleCount - 2,
        // e.g. with 3 visible, position 1 at offset 0.5 scrolls to 360 - 360 + 180 = 180.
        if (positionOffset > 0 && position >= (visibleCount - 2) && getChildCount() > visibleCount) {
            if (visibleCount != 1) {
                scrollTo(position * tabWidth - tabWidth * (visibleCount - 2)
                        + (int) (tabWidth * positionOffset), 0);
            } else { // 为1时的特殊处理
                // With one visible tab, visibleCount - 2 is -1, which would push the general
                // formula a whole tab too far, so here the current tab is kept at slot 0.
                scrollTo(position * tabWidth + (int) (tabWidth * positionOffset), 0);
            }
        }
        // Redraws so dispatchDraw uses the new scrollOffset.
        invalidate();
    }



    //重写布局完成监听onFinishInflate()，对新增tab布局的自定义管理。
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //XMl文件中 tab的数量。
        final int cCount = getChildCount();
        if (cCount == 0)
            return;
        for (int i = 0; i < cCount; i++){
            final View view = getChildAt(i);
            LayoutParams layoutParams = ((LayoutParams) view.getLayoutParams());
            // Weight 0 keeps LinearLayout from sharing out extra space over the fixed width set
            // next; the cast relies on children of this LinearLayout carrying
            // LinearLayout.LayoutParams.
            layoutParams.weight = 0;
            layoutParams.width = getScreenWidth() / visibleCount;
            view.setLayoutParams(layoutParams);
        }
        setTabClickListeners();
    }


    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        // The geometry uses getWidth(), so a ratio set before layout only takes full effect when
        // onSizeChanged recomputes it.
        updateIndicator();
        invalidate();
    }


    public int getScreenWidth(){
        WindowManager windowManager = (WindowManager) getContext().
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Full display width in pixels, read on each call, so tab widths follow the device screen
        // rather than this view's own width.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }



    /**
     * 粘合 ViewPager
     */
    public void setupWithViewPager(ViewPager vp,int position) {
        viewPager = vp;
        // setOnPageChangeListener holds a single listener, replacing any set earlier on the pager.
        viewPager.setOnPageChangeListener(new CallbackFactory(this));
        //传入的默认值
        viewPager.setCurrentItem(position);
    }
}
