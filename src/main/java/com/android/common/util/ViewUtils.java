package com.android.common.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

	/**
	 * Removes a view from its parent in the view heirarchy
	 *
	 * @param view
	 *            The view to be removed
	 */
	public static void removeFromParent(View view) {
		if (view != null) {
			ViewParent parent = view.getParent();
			// Only a ViewGroup parent can remove children, so any other parent leaves the view
			// attached.
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}
		}
	}

	/**
	 * Requests a re-layout of all parent's ancestors
	 *
	 * @param view
	 *            The view containing the changes requiring a re-layout
	 * @param requestAllAncestors
	 *            Whether to keep going up after the first ancestor that gets a
	 *            layout request
	 */
	public static void requestParentLayout(View view, boolean requestAllAncestors) {
		ViewParent parent = view.getParent();
		// Climbs while the parent is a View and stops at the root, whose parent is not a View.
		while (parent != null && parent instanceof View) {
			// Ancestors already awaiting layout are skipped and do not count. With
			// requestAllAncestors false, the walk stops at the first newly requested one.
			if (!parent.isLayoutRequested()) {
				parent.requestLayout();
				if (!requestAllAncestors) {
					return;
				}
			}
			parent = parent.getParent();
		}
	}

	/**
	 * Gets whether a motion event occurred inside a particular view
	 *
	 * @param motionEvent
	 *            The motion event
	 * @param view
	 *            The view
	 * @return Whether the motion event occurred inside the view
	 */
	public static boolean isPointInView(MotionEvent motionEvent, View view) {
		// Both sides are in screen coordinates and the edges are inclusive. For example, a
		// 100px-wide view at x=20 matches raw x from 20 through 120.
		final int[] viewLocation = new int[2];
		view.getLocationOnScreen(viewLocation);
		final float rawX = motionEvent.getRawX();
		final float rawY = motionEvent.getRawY();
		return rawX >= viewLocation[0] && rawX <= viewLocation[0] + view.getWidth()
				&& rawY >= viewLocation[1] && rawY <= viewLocation[1] + view.getHeight();
	}

	/**
	 * Finds the view with a particular ID.
	 *
	 * @param container
	 *            The view in which to find the view with the particular ID.
	 * @param id
	 *            The ID of the view to be found
	 * @return The view with the particular ID
	 */
	public static <T extends View> T findView(View container, int id) {
		// T is not checked here, so a wrong type fails at the caller's assignment.
		return container.findViewById(id);
	}

	/**
	 * Expands the touchable area for a particular view
	 *
	 * @param view
	 *            The view to have its touchable area expanded
	 * @param paddingTop
	 *            The amount the touchable area should extend beyond the top of the
	 *            view
	 * @param paddingBottom
	 *            The amount the touchable area should extend beyond the bottom of the
	 *            view
	 * @param paddingLeft
	 *            The amount the touchable area should extend beyond the left of the
	 *            view
	 * @param paddingRight
	 *            The amount the touchable area should extend beyond the right of the
	 *            view
	 */
	public static void expandTouchArea(View view, int paddingTop, int paddingBottom,
			int paddingLeft, int paddingRight) {
		((View) view.getParent()).post(ExpandTouchAreaTask.create(view,
				paddingTop, paddingBottom, paddingLeft, paddingRight));
	}

}
