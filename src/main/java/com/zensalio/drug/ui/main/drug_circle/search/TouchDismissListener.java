package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.MotionEvent;
import android.view.View;

import com.zensalio.drug.R;

/**
 * Touch listener that, while the search field has focus, clears that focus and consumes the touch.
 * A touch-down on the cancel view also triggers the activity's back press.
 */
class TouchDismissListener implements View.OnTouchListener {
  final CircleSearchFragment fragment;

  TouchDismissListener(CircleSearchFragment fragmentIn) {
    fragment = fragmentIn;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (fragment.mEditText.isFocused()) {
      fragment.clearSearchFocus();
      // A back press needs the tv_cancel view, an ACTION_DOWN event and a non-null activity.
      if (view.getId() == R.id.tv_cancel
          && motionEvent.getAction() == MotionEvent.ACTION_DOWN && fragment.activity != null) {
        fragment.activity.onBackPressed();
      }
      return true;
    }
    // When the field has no focus, returning false lets the view handle the touch normally.
    return false;
  }
}
