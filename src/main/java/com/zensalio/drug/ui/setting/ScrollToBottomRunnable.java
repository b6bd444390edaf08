package com.zensalio.drug.ui.setting;

final class ScrollToBottomRunnable implements Runnable {

  private final ScrollToBottomListener listener;

  private ScrollToBottomRunnable(ScrollToBottomListener listener) {
    this.listener = listener;
  }

  public static Runnable of(ScrollToBottomListener listener) {
    return new ScrollToBottomRunnable(listener);
  }

  @Override public void run() {
    // The target y is the bottom of the scroll content; the ScrollView clamps it to its maximum scroll.
    listener.activity.mScrollView.smoothScrollTo(0, listener.activity.mScrollView.getChildAt(0).getBottom());
  }
}
