/*
 * Scroll view whose single child can be pulled past the top or bottom edge and springs back on
 * release. onFinishInflate takes the first child, and each layout records the child's bounds in
 * originalRect. Touch dispatch notes whether the gesture is at an edge, moves the child by half of
 * any drag away from that edge, and on ACTION_UP animates it back and restores the recorded
 * bounds.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

	private Rect originalRect = new Rect();
	private View content;

	private boolean atTop = false;
	private boolean atBottom = false;
	private boolean rebounding = false;
	private float touchStartY;

	public ReboundScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ReboundScrollView(Context context) {
		this(context, null);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			content = getChildAt(0);
		}
		super.onFinishInflate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (content != null) {
			originalRect.set(content.getLeft(), content.getTop(),
					content.getRight(), content.getBottom());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With no child this behaves as a plain ScrollView.
		if (content == null) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			atTop = isAtTop();
			atBottom = isAtBottom();
			touchStartY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (rebounding) {
				// Animates from the pulled top back to the original top over 300 ms, while the
				// layout is restored at once.
				TranslateAnimation animation = new TranslateAnimation(0, 0,
						content.getTop(), originalRect.top);
				animation.setDuration(300);
				content.startAnimation(animation);
				content.layout(originalRect.left, originalRect.top,
						originalRect.right, originalRect.bottom);
				atTop = false;
				atBottom = false;
				rebounding = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (atTop || atBottom) {
				int dy = (int) (ev.getY() - touchStartY);
				// A pull counts when it goes down at the top, up at the bottom, or either way when
				// the content fits both edges.
				boolean left = ((atTop && dy > 0) || (atBottom && dy < 0) || (atTop && atBottom));
				if (left) {
					dy *= 0.5f; // 滑动的距离是实际距离的一半
					content.layout(originalRect.left, originalRect.top + dy,
							originalRect.right, originalRect.bottom + dy);
					rebounding = true;
				}
			} else {
				// Until an edge is reached, the start point follows the finger, so a pull is
				// measured from the edge and not from ACTION_DOWN.
				touchStartY = ev.getY();
				atTop = isAtTop();
				atBottom = isAtBottom();
			}
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	private boolean isAtTop() {
		// Also true when the content is shorter than the viewport plus the scroll offset, e.g. 500
		// px of content in an 800 px view.
		return getScrollY() == 0
				|| content.getHeight() < getHeight() + getScrollY();
	}

	private boolean isAtBottom() {
		// E.g. with an 800 px viewport, 1200 px of content and scrollY 400, 1200 <= 1200, so the
		// bottom has been reached.
		return content.getHeight() <= getHeight() + getScrollY();
	}

}
