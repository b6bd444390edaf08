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
    // The target y is the view's own height, e.g. 800 for an 800-pixel-tall ScrollView.
    listener.activity.mScrollView.smoothScrollTo(0, listener.activity.mScrollView.getHeight());
  }
}
