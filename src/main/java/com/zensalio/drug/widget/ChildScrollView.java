/*
 * Rebound scroll view for use inside another scroller: it keeps vertical gestures for itself and
 * releases the parent once a move is mostly horizontal, the mirror of the horizontal scroller's
 * test.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildScrollView extends ReboundScrollView {

	private int downX;
	private int downY;

	public ChildScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChildScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChildScrollView(Context context) {
		this(context, null);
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

			// Only strictly more horizontal movement since ACTION_DOWN releases the parent; equal
			// offsets keep it blocked.
			if (yOffset < xOffset) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}
}
