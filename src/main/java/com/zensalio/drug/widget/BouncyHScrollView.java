/*
 * Horizontal scroll view that can be dragged past its left and right edges by a distance scaled to
 * screen density, and that shares touch gestures with its parent. The constructors all lead to the
 * three-argument one, which computes overScrollDistance once, and overScrollBy uses that value as
 * the horizontal limit. dispatchTouchEvent claims each gesture on ACTION_DOWN and hands it back
 * when a move is more vertical than horizontal.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class BouncyHScrollView extends HorizontalScrollView {

	private int downX;
	private int downY;

	private int overScrollDistance;
	private Context context;

	public BouncyHScrollView(Context context) {
		this(context, null);
	}

	public BouncyHScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BouncyHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initOverScrollDistance();
	}

	private void initOverScrollDistance() {
		float density = context.getResources().getDisplayMetrics().density;
		// This is 100 dp in pixels, truncated by the int cast, e.g. a density of 2.0 gives 200 px.
		overScrollDistance = (int) (100 * density);
	}

	@Override
    protected boolean overScrollBy(int deltaX, int deltaY,
            int scrollX, int scrollY,
            int scrollRangeX, int scrollRangeY,
            int maxOverscrollX, int maxOverscrollY,
            boolean isTouchEvent)
	{
		// Only the horizontal overscroll limit is replaced; the vertical one passes through
		// unchanged.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX,scrollRangeY, overScrollDistance, maxOverscrollY,
				isTouchEvent);	
		} 


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				int X = (int) ev.getX();
				int Y = (int) ev.getY();
	
				int yOffset = Math.abs(Y - downY);
				int xOffset = Math.abs(X - downX);
	
				// Both offsets are measured from the ACTION_DOWN point, so a tie or a mostly
				// horizontal move keeps the parent blocked.
				if (yOffset > xOffset) {
					getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
	
		}
		return super.dispatchTouchEvent(ev);
	}

	public int getOverScrollDistance() {
		return overScrollDistance;
	}
}
