/*
 * A row of equal-width channel items, each the screen width divided by itemCount, with a white
 * triangle drawn at the bottom of the row that marks the current item. Items come from XML
 * children in onFinishInflate or from setItems, and both paths bind an IndicatorClickListener to
 * each item that forwards clicks to itemClickListener. updateTriangle derives the triangle's size
 * and starting offset from the view width, and runs on every size change. The host must call
 * onPageScrolled as the pager moves; that call slides the triangle and scrolls the row once the
 * selection nears the last visible item.
 */
package com.android.customviews.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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

import com.pelroza.android.customviews.R;

import java.util.List;

/**
 * 频道导航
 */

public class PageIndicator extends LinearLayout {

    /**
     * The triangle's width as a fraction of one item's width: one sixth.
     */
    private final static float DEFAULT_TRIANGLE_RATIO = 1 / 6f;
    private static final int DEFAULT_ITEM_COUNT = 3;

    /**
     * 三角形边长比 （全屏）
     */
    private float triangleRatio = DEFAULT_TRIANGLE_RATIO;

    /**
     * 展示最多Item个数
     */
    private int itemCount = DEFAULT_ITEM_COUNT;

    /**
     * 三角尖头偏移
     */
    private int triangleOffset;

    /**
     * 三角形宽度
     */
    private int triangleWidth;

    /**
     * 三角形高度
     */
    private int triangleHeight;

    /**
     * Paint and path are built in the constructor and updateTriangle; dispatchDraw uses both.
     */
    private Paint trianglePaint;
    private Path trianglePath;
    /**
     * Pixel distance the triangle has moved from the first item, set by onPageScrolled.
     */
    private float pageOffset;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取xml内容
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);

        // 获取最多容纳的View数量
        itemCount = typedArray.getInt(R.styleable.PageIndicator_item_count, DEFAULT_ITEM_COUNT);
        // Zero and negative values fall back to 3.
        itemCount = itemCount <= 0 ? DEFAULT_ITEM_COUNT : itemCount;


        // 获取三角比例
        triangleRatio = typedArray.getFloat(R.styleable.PageIndicator_radio_triangel, DEFAULT_TRIANGLE_RATIO);

        // The TypedArray is released after both values have been read.
        typedArray.recycle();

        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(Color.parseColor("#ffffff"));
        trianglePaint.setStyle(Paint.Style.FILL);
        // Rounds the triangle's corners with a 3 px radius.
        trianglePaint.setPathEffect(new CornerPathEffect(3));
    }

    /**
     * Passes null attrs, so every attribute falls back to its default.
     */
    public PageIndicator(Context context) {
        this(context, null);
    }


    /**
     * The triangle is drawn before the children, so items paint over it. Its baseline sits 1 px
     * below the bottom edge, and it is shifted right by the starting offset plus the scroll
     * offset.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(triangleOffset + pageOffset, getHeight() + 1);
        canvas.drawPath(trianglePath, trianglePaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The triangle depends on getWidth, so it has to be rebuilt whenever the size changes.
        updateTriangle();
    }

    /**
     * 确定显示item的个数
     */
    public void setItemCount(int itemCount) {
        // Zero is ignored and the old count is kept. Items that already exist keep their widths;
        // only items created later use the new count.
        if (0 == itemCount) {
            return;
        }
        this.itemCount = itemCount;
        updateTriangle();
        invalidate();
    }

    public void setItems(List<String> items, int layout) {
        // A null or empty list leaves the current items untouched.
        if (null != items && items.size() > 0) {
            removeAllViews();
            for (String item :
                    items) {
                addView(createItemView(item, layout));
            }

            // Click listeners have to be rebound because every child was just replaced.
            bindItemClickListeners();
        }
    }

    public TextView getTextView(int position) {
        // Relies on each item being a layout whose first child is the TextView, as createItemView
        // builds it.
        return (TextView) getItemLayout(position).getChildAt(0);
    }

    public RelativeLayout getItemLayout(int position) {
        return (RelativeLayout) getChildAt(position);
    }


    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Package-visible so IndicatorClickListener can call it directly.
     */
    ItemClickListener itemClickListener;

    public void bindItemClickListeners() {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Each listener captures its child's index, which is the position later passed to
            // itemClick.
            childAt.setOnClickListener(IndicatorClickListener.create(this, i));
        }

    }


    public interface ItemClickListener {
        void itemClick(View view, int position);
    }

    /**
     * 创建下标，目前为文字，可通过layout传入自定义布局
     *
     * @param text
     * @param layout
     */
    private RelativeLayout createItemView(String text, int layout) {
        RelativeLayout relativeLayout = null;
        TextView textView = null;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A layout of 0 builds a centred 12sp black label. Any other layout resource is inflated,
        // and its root must be a RelativeLayout whose first child is a TextView.
        if (0 == layout) {
            relativeLayout = new RelativeLayout(getContext());
            textView = new TextView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            relativeLayout.addView(textView);
        } else {
            relativeLayout = (RelativeLayout) View.inflate(getContext(), layout, null);
            textView = (TextView) relativeLayout.getChildAt(0);
        }
        textView.setText(text);

        // Each item is one screen width divided by itemCount, e.g. 1080 / 4 = 270 px.
        layoutParams.width = getScreenWidth() / itemCount;
        relativeLayout.setLayoutParams(layoutParams);

        // addView throws for a view that already has a parent, so the item is detached first.
        ViewGroup parent = (ViewGroup) relativeLayout.getParent();
        if (parent != null) {
            parent.removeView(relativeLayout);
        }

        return relativeLayout;
    }

    /**
     * With width 1080, itemCount 3 and ratio 1/6, the width is 360 * 1/6 = 60. The cap, screen
     * width / 3 * ratio, keeps 2 items from widening it to 90. triangleOffset is then 180 - 30 =
     * 150, centring the triangle under the first item.
     */
    private void updateTriangle() {
        // 三角形宽度
        triangleWidth = (int) (getWidth() / itemCount * triangleRatio);
        // 三角形最大宽度
        triangleWidth = (int) Math.min(getScreenWidth() / DEFAULT_ITEM_COUNT * triangleRatio, triangleWidth);

        // The path is rebuilt from scratch on each call, so no old segments remain.
        trianglePath = new Path();

        // 三角形高度
        triangleHeight = (int) (triangleWidth / 2 / Math.sqrt(2));

        // Base from (0, 0) to (w, 0), apex at (w / 2, -h), so it points up into the row. For w 60,
        // h is 30 / sqrt(2), which truncates to 21.
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(triangleWidth, 0);
        trianglePath.lineTo(triangleWidth / 2, -triangleHeight);
        trianglePath.close();

        // 开始位置
        triangleOffset = getWidth() / itemCount / 2 - triangleWidth / 2;
    }

    /**
     * 供外界调用，用作滑动
     * 主要是计算滑动距离
     *
     * @param position
     * @param positionOffset
     */
    public void onPageScrolled(int position, float positionOffset) {

        // Uses the same screen-based item width as the items, e.g. 360 px * (1 + 0.5) = 540 px
        // while moving from item 1 toward item 2.
        pageOffset = (getScreenWidth() / itemCount) * (position + positionOffset);

        int childWidth = getScreenWidth() / itemCount;

        // The row scrolls only while moving forward from the second-to-last visible slot, and only
        // when there are more items than fit on screen.
        if (positionOffset > 0 && position >= (itemCount - 2) && getChildCount() > itemCount) {
            if (itemCount != 1) {// ignore when items count == 1
                // With itemCount 4 and 270 px items, position 3 at offset 0.5 scrolls to 135 + 270
                // = 405, which keeps the current item near the right end of the visible items.
                this.scrollTo((int) (childWidth * positionOffset)
                        + (position - (itemCount - 2)) * childWidth, 0);

            } else {
                // With one visible item, the row scrolls by the full pager distance.
                this.scrollTo((int) (childWidth * positionOffset) + position
                        * childWidth, 0);
            }
        }

        // The new pageOffset is only drawn on the next dispatchDraw.
        invalidate();
    }

    /**
     * Gives every child declared in XML the fixed screen-based width in place of its layout
     * weight, then binds the click listeners.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // The cast holds because the children of a LinearLayout carry LinearLayout params.
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = getScreenWidth() / itemCount;
            view.setLayoutParams(lp);
        }

        bindItemClickListeners();
    }

    /**
     * Rebuilds the triangle at once, so the new ratio shows on the next draw.
     */
    public void setTriangleRatio(float ratio) {
        this.triangleRatio = ratio;
        updateTriangle();
        invalidate();
    }

    /**
     * 获屏幕宽度
     */
    public int getScreenWidth() {
        // Returns the full display width; item widths and triangle positions are based on it
        // rather than on this view's width.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
