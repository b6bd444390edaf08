/*
 * Lets a ViewPager keep paging under two-finger drags after a child has asked it not to intercept
 * touches. Each disallow request is recorded, and for events with more than one pointer the
 * request is lifted around the pager's own dispatch, then restored.
 */
package com.zensalio.drug.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持使用双指进行左右滑动的ViewPager。
 */
public class MutipleTouchViewPager extends ViewPager
{

	private boolean disallowIntercept = false;

	public MutipleTouchViewPager(Context context)
	{
		super(context);
	}

	public MutipleTouchViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
		this.disallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (event.getPointerCount() > 1 && disallowIntercept)
		{
			// 多点触控并且之前阻止父控件拦截事件
			requestDisallowInterceptTouchEvent(false);
			boolean handled = super.dispatchTouchEvent(event);
			// Restores the child's request for the events that follow; this goes through the
			// override, so the field is set back to true as well.
			requestDisallowInterceptTouchEvent(true);
			return handled;
		}
		else
		{
			// 单点触控或者之前允许父控件拦截事件
			return super.dispatchTouchEvent(event);
		}
	}
}
