/*
 * Forwards touch events on the view it is attached to into the fragment's onFocusTouch. It returns
 * that method's result, so the fragment decides whether the touch is consumed.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {

  private final CircleSearchFragment fragment;

  private FocusTouchListener(CircleSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CircleSearchFragment fragment) {
    return new FocusTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onFocusTouch(view, motionEvent);
  }
}
