/*
 * Runnable that smooth-scrolls the FeedBackGouMaiActivity's mScrollView, reached through the
 * listener's activity field, to the bottom of its first child; GouMaiScrollToBottomListener posts
 * it after a layout pass.
 */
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
    // Scrolls to the bottom of the ScrollView's content.
    listener.activity.mScrollView.smoothScrollTo(0, listener.activity.mScrollView.getChildAt(0).getBottom());
  }
}
