package com.zensalio.drug.ui.setting;

final class GouMaiScrollToBottomRunnable implements Runnable {

  private final GouMaiScrollToBottomListener listener;

  private GouMaiScrollToBottomRunnable(GouMaiScrollToBottomListener listener) {
    this.listener = listener;
  }

  public static Runnable of(GouMaiScrollToBottomListener listener) {
    return new GouMaiScrollToBottomRunnable(listener);
  }

  @Override public void run() {
    // Scrolls to a y equal to the ScrollView's height, e.g. 600 for a 600-pixel-tall view.
    listener.activity.mScrollView.smoothScrollTo(0, listener.activity.mScrollView.getHeight());
  }
}
