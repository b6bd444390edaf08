/*
 * LazyViewPager whose paging by touch is switched off by a static flag. While the flag is true,
 * interception and touch handling both return false, so drags never page it.
 */
package com.zensalio.drug.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.customviews.viewpager.LazyViewPager;

/**
 * 可禁止触摸滑动的LazyViewPager
 */
public class NoFlingLazyViewPager extends LazyViewPager {

	/**
	 * Static, so one assignment affects every instance; it starts true, so touch paging stays off
	 * until it is set false.
	 */
	public static boolean touchDisabled = true;

	public NoFlingLazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoFlingLazyViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchDisabled ? false : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchDisabled ? false : super.onTouchEvent(ev);
	}
}
