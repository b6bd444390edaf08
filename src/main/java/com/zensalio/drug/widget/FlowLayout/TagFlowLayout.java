/*
 * Places tag views from left to right and starts a new row when the next tag would pass the right
 * edge. Selection is single and is stored in the FlowAdapter. setAdapter builds one child per item
 * and wires each click to select. select replaces the adapter's selection with that one position,
 * refreshes every child's selected state and reports a copy of the set to the listener. Measuring
 * and layout go through the children in the same order with the same wrap rule, and both skip GONE
 * children.
 */
package com.zensalio.drug.widget.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 流式标签布局：标签从左到右排列，一行放不下时换行；点击一个标签即选中它（单选），
 * 并把选中的位置告诉 OnSelectListener
 */
public class TagFlowLayout extends ViewGroup {

    private FlowAdapter<?> adapter;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <T> void setAdapter(FlowAdapter<T> adapter) {
        this.adapter = adapter;
        // Attaching first lets a later setSelectedPositions call reach updateSelection on this
        // layout.
        adapter.attach(this);
        // Earlier tags are dropped, so the layout then shows only the new adapter's items.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tag);
        }
        // Applies any selection the adapter already held before this layout was attached.
        updateSelection();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void select(int position) {
        adapter.setSelectedPositions(position);
        if (onSelectListener != null) {
            // A copy is passed so that the listener cannot change the adapter's set.
            onSelectListener.onSelected(new HashSet<>(adapter.getSelectedPositions()));
        }
    }

    void updateSelection() {
        Set<Integer> selected = adapter.getSelectedPositions();
        for (int i = 0; i < getChildCount(); i++) {
            // A child's index equals its item position, because setAdapter adds the children in
            // item order.
            getChildAt(i).setSelected(selected.contains(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width sets no limit, so every tag stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row wraps only after it already holds a tag, so a tag wider than the row still
            // gets a row of its own. Example: with maxWidth 300 and tags of 120, 150 and 80, 120 +
            // 150 = 270 fits, and 270 + 80 = 350 wraps. That gives a row of 120 and 150, then a
            // row of 80.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which no wrap has counted yet; if there are no visible children, the
        // height stays 0.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same wrap rule as onMeasure, checked against the laid-out width between the
            // left and right padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * 选择变化的回调，参数为选中的位置
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
