/*
 * Re-runs YDCreditActivity.onPageFinished for the bridge's WebView and its current URL.
 * WebBridge.login posts it, so it runs on the WebView's thread.
 */
package com.zensalio.drug.ui.main.personal;

final class WebRefreshRunnable implements Runnable {
  private final WebBridge bridge;

  private WebRefreshRunnable(WebBridge bridge) {
    this.bridge = bridge;
  }

  public static Runnable create(WebBridge bridge) {
    return new WebRefreshRunnable(bridge);
  }

  @Override public void run() {
    bridge.activity.onPageFinished(bridge.activity.mWebView, bridge.activity.mWebView.getUrl());
  }
}
