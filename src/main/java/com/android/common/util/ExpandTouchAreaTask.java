/*
 * Widens a view's touch area by setting on its parent a TouchDelegate whose rectangle is the
 * view's hit rectangle pushed out by the four given amounts.
 */
package com.android.common.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class ExpandTouchAreaTask implements Runnable {
	
	private final View view;
	private final int top, bottom, left, right;
	private ExpandTouchAreaTask(View view, int top, int bottom, int left, int right) {
		super();
		this.view = view;
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}
	
	public static Runnable create(View view, int top, int bottom, int left, int right) {
		return new ExpandTouchAreaTask(view, top, bottom, left, right);
	}

	@Override
	public void run() {
		final Rect bounds = new Rect();
		view.setEnabled(true);
		view.getHitRect(bounds);
		// Top and left move out by subtracting and bottom and right by adding: a hit rect of left
		// 10, top 20, right 110, bottom 60 with 5 per side becomes 5, 15, 115, 65.
		bounds.top -= top;
		bounds.bottom += bottom;
		bounds.left -= left;
		bounds.right += right;
		final TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
		// A View keeps one touch delegate, so this replaces any the parent already had.
		if (View.class.isInstance(view.getParent())) {
			((View) view.getParent()).setTouchDelegate(touchDelegate);
		}
		
	}

}
